/*
 * A Java interface that stands in for a no-argument function returning a value.
 */
package app.function;

/**
 * A function of no arguments that produces a value.
 */
public interface Producer<R> {
   R invoke();
}
