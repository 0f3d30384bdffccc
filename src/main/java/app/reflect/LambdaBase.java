/*
 * Base for serializable lambda objects whose text is rendered by the shared Reflection factory.
 */
package app.reflect;

import java.io.Serializable;

public abstract class LambdaBase<R> implements FunctionBase<R>, Serializable {
   @Override
   public String toString() {
      String rendered = Reflection.factory.renderLambdaToString(this);
      // A null rendering fails at once instead of printing "null".
      Preconditions.checkNotNull(rendered, "Reflection.renderLambdaToString(this)");
      return rendered;
   }

   public LambdaBase(int parameterCount) {
   }
}
