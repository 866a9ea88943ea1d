/*
 * Returns the current value of a captured Compose State each time it is invoked, reading it anew
 * instead of caching it.
 */
package app.overview;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class IntStateProvider implements Function0 {
   public final State stateValue;

   public IntStateProvider(State stateValue) {
      this.stateValue = stateValue;
   }

   @Override
   public final Object invoke() {
      return this.stateValue.getValue();
   }
}
