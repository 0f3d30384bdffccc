/*
 * Static helpers that throw descriptive exceptions for null or uninitialized values, plus a
 * null-safe equality check. Each throwing helper passes its exception through trimStackTrace, so
 * the reported trace begins outside this class.
 */
package app.reflect;

import app.lazy.NullValueException;
import app.lazy.UninitializedPropertyException;
import app.text.Strings;
import java.util.Arrays;
import java.util.List;

public class Preconditions {
   // drops every frame up to and including the last one from this class
   public static <T extends Throwable> T trimStackTrace(T throwable) {
      String className = Preconditions.class.getName();
      StackTraceElement[] stackTrace = throwable.getStackTrace();
      int length = stackTrace.length;
      // lastIndex stays -1 when no frame matches, so the sublist starts at 0 and the whole trace
      // is kept. Example: the frames [Preconditions, Preconditions, Caller] give lastIndex 1, and
      // only Caller remains.
      int lastIndex = -1;
      for (int index = 0; index < length; index++) {
         if (className.equals(stackTrace[index].getClassName())) {
            lastIndex = index;
         }
      }

      List<StackTraceElement> frames = Arrays.asList(stackTrace);
      List<StackTraceElement> remaining = frames.subList(lastIndex + 1, length);
      throwable.setStackTrace(remaining.toArray(new StackTraceElement[remaining.size()]));
      return throwable;
   }

   public static void throwUninitialized(String propertyName) {
      String message = Strings.concat("lateinit property ", propertyName, " has not been initialized");
      UninitializedPropertyException exception = new UninitializedPropertyException(message);
      trimStackTrace(exception);
      throw exception;
   }

   public static void throwNothing() {
      NullValueException exception = new NullValueException();
      throw trimStackTrace(exception);
   }

   public static void checkNotNull(Object value, String expression) {
      if (value == null) {
         IllegalStateException exception = new IllegalStateException(Strings.concat(expression, " must not be null"));
         throw trimStackTrace(exception);
      }
   }

   public static void throwParamNull(String parameterName) {
      // Takes the class and method names from the frame at index 2 of the current thread's stack
      // to build the message.
      StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
      String className = caller.getClassName();
      String methodName = caller.getMethodName();
      // The message ends with the parameter name; for example, a null class in ClassReference ends
      // in "parameter jClass".
      IllegalArgumentException exception = new IllegalArgumentException("Parameter specified as non-null is null: method " + className + "." + methodName + ", parameter " + parameterName);
      throw trimStackTrace(exception);
   }

   /**
    * Null equals only null; otherwise the first object's equals decides, so with an asymmetric
    * equals the order of the arguments changes the result.
    */
   public static boolean areEqual(Object first, Object second) {
      boolean firstIsNull;
      if (first == null) {
         firstIsNull = true;
      } else {
         firstIsNull = false;
      }

      boolean result;
      if (firstIsNull) {
         if (second == null) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = first.equals(second);
      }

      return result;
   }
}
