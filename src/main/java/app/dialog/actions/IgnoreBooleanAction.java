/*
 * Accepts a Boolean and discards it; a null or non-Boolean argument throws when it is unboxed.
 */
package app.dialog.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreBooleanAction implements Function1 {
   @Override
   public final Object invoke(Object value) {
      ((Boolean)value).booleanValue();
      return Unit.INSTANCE;
   }
}
