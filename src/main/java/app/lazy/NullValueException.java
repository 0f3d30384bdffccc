package app.lazy;

/**
 * Thrown where a value that must be present is null.
 */
public class NullValueException extends NullPointerException {
}
