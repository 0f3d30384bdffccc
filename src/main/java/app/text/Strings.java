/*
 * The runtime helpers build strings with these two methods.
 */
package app.text;

/**
 * String building used by the runtime helpers.
 */
public class Strings {
   /**
    * Each part goes through StringBuilder.append(Object), so a null part adds "null" and no parts
    * give "".
    */
   public static String concat(Object... parts) {
      StringBuilder builder = new StringBuilder();
      for (Object part : parts) {
         builder.append(part);
      }
      return builder.toString();
   }

   /**
    * The caller appends to the builder it gets back.
    */
   public static StringBuilder builder(String start) {
      return new StringBuilder(start);
   }
}
