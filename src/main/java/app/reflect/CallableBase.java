/*
 * Callable references share this base for their receiver and reflected form.
 */
package app.reflect;

import app.meta.Callable;

/**
 * Base of callable references: the bound receiver, if any, and the cached reflected form.
 */
public abstract class CallableBase implements Callable {
   /**
    * Null when no receiver is bound.
    */
   public Object receiver;
   /**
    * Null until a reflected form has been stored.
    */
   public Callable reflected;
}
