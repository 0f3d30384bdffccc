package app.meta;

/**
 * Marker for callable references returning R.
 */
public interface Callable<R> {
}
