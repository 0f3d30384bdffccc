/*
 * Gives property references value equality, hashing and a text form based on owner, name and
 * signature. Each method casts this to PropertyReference to read those fields, so any other
 * subclass gets a ClassCastException. When the reflected cache is empty, it is filled with the
 * reference itself after Reflection.factory.property is called.
 */
package app.reflect;

import app.meta.Callable;
import app.meta.Property;
import app.text.Strings;

public abstract class PropertyBase extends CallableBase implements Property {
   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         boolean result;
         if (other instanceof PropertyBase) {
            // Two PropertyBase objects are equal when owner, name and signature match and their
            // receivers are equal or both null.
            CallableBase otherBase = (PropertyBase)other;
            PropertyReference self = (PropertyReference)this;
            PropertyReference otherReference = (PropertyReference)otherBase;
            if (self.owner.equals(otherReference.owner) && self.name.equals(otherReference.name) && self.signature.equals(otherReference.signature) && Preconditions.areEqual(this.receiver, otherBase.receiver)) {
               result = true;
            } else {
               result = false;
            }

            return result;
         } else if (other instanceof Property) {
            Callable reflectedValue = this.reflected;
            if (reflectedValue == null) {
               // the property itself is cached as its reflected form
               PropertyReference self = (PropertyReference)this;
               reflectedValue = self;
               Reflection.factory.property(self);
               this.reflected = reflectedValue;
            }

            result = other.equals(reflectedValue);
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      PropertyReference self = (PropertyReference)this;
      // Receiver is not part of the hash, which stays consistent with equals because equal
      // PropertyBase pairs share owner, name and signature. Example: hashes 1, 2 and 3 give
      // (1*31+2)*31+3 = 1026.
      return (self.owner.hashCode() * 31 + self.name.hashCode()) * 31 + self.signature.hashCode();
   }

   @Override
   public String toString() {
      Callable reflectedValue = this.reflected;
      if (reflectedValue == null) {
         PropertyReference self = (PropertyReference)this;
         reflectedValue = self;
         Reflection.factory.property(self);
         this.reflected = reflectedValue;
      }

      String result;
      // The cache filled above holds this, so the fallback text made from "property ", the name
      // and the fixed notice is returned.
      if (reflectedValue != this) {
         result = reflectedValue.toString();
      } else {
         StringBuilder builder = Strings.builder("property ");
         builder.append(((PropertyReference)this).name);
         builder.append(" (Kotlin reflection is not available)");
         result = builder.toString();
      }

      return result;
   }
}
