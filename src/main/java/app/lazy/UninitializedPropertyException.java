/*
 * The exception reports a property that was read before anything set it.
 */
package app.lazy;

/**
 * Thrown when a lateinit property is read before it is set.
 */
public class UninitializedPropertyException extends RuntimeException {
   public UninitializedPropertyException(String message) {
      // The message is kept exactly as given; the callers build the full wording.
      super(message);
   }
}
