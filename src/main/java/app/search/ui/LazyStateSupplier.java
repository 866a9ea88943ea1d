/*
 * Reads the wrapped State on each call. By type, it returns either whether the State's Collection
 * is non-empty or the value cast to TextFieldValueState.
 */
package app.search.ui;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;
import verification.TextFieldValueState;

public final class LazyStateSupplier implements Function0 {
   public final int type;
   public final State state;

   public LazyStateSupplier(State state, int type) {
      this.type = type;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      Object result;
      State current;
      switch (this.type) {
         case 0:
            current = this.state;
            // XOR with true negates isEmpty, so an empty list gives false and a list of two items
            // gives true.
            result = ((Collection)current.getValue()).isEmpty() ^ true;
            break;
         default:
            current = this.state;
            result = (TextFieldValueState)current.getValue();
      }

      return result;
   }
}
