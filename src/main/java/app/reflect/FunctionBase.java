/*
 * Function subtype that LambdaBase implements; it declares no members.
 */
package app.reflect;

import app.lazy.Function;

public interface FunctionBase<R> extends Function<R> {
}
