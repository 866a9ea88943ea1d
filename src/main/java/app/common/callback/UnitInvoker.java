/*
 * A zero-argument callback whose invoke only returns Kotlin's Unit singleton.
 */
package app.common.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// No-op callback.
public final class UnitInvoker implements Function0 {
   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
