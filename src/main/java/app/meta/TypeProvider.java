/*
 * Joins Container and AnnotatedElement into one type with no members.
 */
package app.meta;

public interface TypeProvider<T> extends Container, AnnotatedElement {
}
