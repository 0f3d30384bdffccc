package app.meta;

/**
 * Marker for reflection types; it declares no members.
 */
public interface AnnotatedElement {
}
