/*
 * This interface is the read side of a lazily computed value.
 */
package app.lazy;

/**
 * A value computed on first use.
 */
public interface LazyValue<T> {
   T getValue();
}
