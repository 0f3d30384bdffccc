/*
 * A single shared sentinel marks that a lazy value has not been computed yet.
 */
package app.lazy;

/**
 * Marks a lazy value that has not been computed yet.
 */
public final class UninitializedValue {
   /**
    * Because there is only one instance, holders can test for it by identity.
    */
   public static final UninitializedValue INSTANCE = new UninitializedValue();
}
