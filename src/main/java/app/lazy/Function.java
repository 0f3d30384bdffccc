package app.lazy;

/**
 * Marker for function objects returning R.
 */
public interface Function<R> {
}
