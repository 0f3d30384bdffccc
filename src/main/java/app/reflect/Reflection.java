/*
 * A lightweight reflection factory lets lambdas print their function type and lets property
 * references serve as their own reflected form, without a reflection library. One shared instance
 * serves all callers.
 */
package app.reflect;

import app.meta.Property;

import java.lang.reflect.Type;

/**
 * Reflection support without a full reflection library: lambdas print as the function type they
 * implement, and a property is its own reflected form.
 */
public class Reflection {
   public static final Reflection factory = new Reflection();

   /**
    * Only the first generic interface is used. A lambda class that implements no interface falls
    * back to its generic superclass.
    */
   public String renderLambdaToString(LambdaBase lambda) {
      Type[] interfaces = lambda.getClass().getGenericInterfaces();
      // For Answer in the runtime test, the first interface is Producer<String>, which prints as
      // "app.function.Producer<java.lang.String>".
      return (interfaces.length > 0 ? interfaces[0] : lambda.getClass().getGenericSuperclass()).toString();
   }

   public Property property(PropertyReference property) {
      // The same object is returned, with nothing copied or wrapped.
      return property;
   }
}
