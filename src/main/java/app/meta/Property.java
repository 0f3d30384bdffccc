package app.meta;

/**
 * Marker for property references whose value has type R.
 */
public interface Property<R> extends Callable<R> {
}
