/*
 * Holds the owner, name and signature that PropertyBase uses for equality, hashing and text.
 */
package app.reflect;

import app.meta.Container;
import app.meta.ReflectFunction;

public class PropertyReference extends PropertyBase implements ReflectFunction {
   public final Container owner;
   public final String name;
   public final String signature;

   public PropertyReference(Container owner, String name, String signature) {
      this.owner = owner;
      this.name = name;
      this.signature = signature;
   }
}
