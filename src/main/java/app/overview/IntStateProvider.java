package app.overview;

import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

/**
 * Returns the captured state's current value on each call.
 */
public final class IntStateProvider implements Function0 {
   public final x3_2 stateValue;

   public IntStateProvider(n1_2 stateValue) {
      this.stateValue = stateValue;
   }

   @Override
   public final Object invoke() {
      return this.stateValue.getValue();
   }
}
