/*
 * Wraps a Class object as a TypeProvider so it can be compared, hashed and printed; the
 * constructor rejects null through Preconditions.
 */
package app.reflect;

import app.meta.TypeProvider;
import app.common.Helpers;

/**
 * Wraps a Java class; equals and hashCode both use the value from Helpers.javaClass, which keeps
 * them consistent.
 */
public final class ClassReference implements TypeProvider<Object>, ReflectedType {
   public final Class<?> type;

   public ClassReference(Class<?> type) {
      if (type == null) {
         Preconditions.throwParamNull("jClass");
         throw null;
      } else {
         this.type = type;
      }
   }

   @Override
   public String toString() {
      // Appends a fixed notice to the class text; for example, String's class prints as "class
      // java.lang.String" followed by the notice.
      return "" + this.type + " (Kotlin reflection is not available)";
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      // The instanceof test runs first, so the cast to TypeProvider cannot fail.
      if (other instanceof ClassReference && Preconditions.areEqual(Helpers.javaClass(this), Helpers.javaClass((TypeProvider)other))) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return Helpers.javaClass(this).hashCode();
   }
}
