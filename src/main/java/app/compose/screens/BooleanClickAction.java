/*
 * Adapts a no-argument click handler to a one-argument callback: the Boolean it receives is
 * unboxed and dropped, and then the stored handler runs.
 */
package app.compose.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanClickAction implements Function1 {
   public final Function0 onClick;

   public BooleanClickAction(Function0 onClick) {
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object value) {
      ((Boolean)value).booleanValue();
      this.onClick.invoke();
      return Unit.INSTANCE;
   }
}
