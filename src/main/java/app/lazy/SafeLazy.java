/*
 * Holds a value computed on first use by a Producer, with double-checked locking so that
 * concurrent getValue calls share one result. _value starts as the UninitializedValue sentinel,
 * and getValue swaps in the produced value and drops the initializer. toString reports the state
 * without forcing the computation.
 */
package app.lazy;

import app.function.Producer;
import app.reflect.Preconditions;
import java.io.Serializable;

public final class SafeLazy<T> implements LazyValue<T>, Serializable {
   /**
    * Volatile, so that the unlocked read in getValue sees a value another thread stored inside the
    * lock.
    */
   public volatile Object _value;
   public Producer<? extends T> initializer;
   public final Object lock;

   /**
    * Bit 2 of flags throws away the given lock, and then the instance itself becomes the monitor.
    * Example: flags 3 with a lock object still locks on this.
    */
   public SafeLazy(Producer initializer, Object lock, int flags) {
      Object lockValue = lock;
      if ((flags & 2) != 0) {
         lockValue = null;
      }

      if (initializer == null) {
         Preconditions.throwParamNull("initializer");
         throw null;
      } else {
         this.initializer = initializer;
         this._value = UninitializedValue.INSTANCE;
         this.lock = lockValue == null ? this : lockValue;
      }
   }

   @Override
   public String toString() {
      boolean initialized;
      if (this._value != UninitializedValue.INSTANCE) {
         initialized = true;
      } else {
         initialized = false;
      }

      String result;
      if (initialized) {
         Object value = this.getValue();
         result = String.valueOf(value);
      } else {
         result = "Lazy value not initialized yet.";
      }

      return result;
   }

   public T getValue() {
      Object value = this._value;
      if (value != UninitializedValue.INSTANCE) {
         return (T)value;
      } else {
         // checked again under the lock so the initializer runs only once
         synchronized(this.lock) {
            Object current = this._value;
            if (current == UninitializedValue.INSTANCE) {
               Producer<? extends T> producer = this.initializer;
               // This class sets initializer to null only after storing _value, so this branch
               // throws a NullValueException through throwNothing.
               if (producer == null) {
                  Preconditions.throwNothing();
                  throw null;
               }

               current = producer.invoke();
               this._value = current;
               this.initializer = null;
            }

            return (T)current;
         }
      }
   }
}
