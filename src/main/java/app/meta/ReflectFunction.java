/*
 * Joins Property and Function into one type with no members.
 */
package app.meta;

import app.lazy.Function;

public interface ReflectFunction<T, R> extends Property<R>, Function {
}
