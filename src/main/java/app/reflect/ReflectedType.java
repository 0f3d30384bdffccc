/*
 * Container subtype that ClassReference implements; it declares no members.
 */
package app.reflect;

import app.meta.Container;

public interface ReflectedType extends Container {
}
