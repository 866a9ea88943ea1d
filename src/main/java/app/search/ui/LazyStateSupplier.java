package app.search.ui;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

import o2.x3_2;
import verification.TextFieldValueState;

/**
 * Reads the current value of a state on each call, so the result is never cached.
 */
public final class LazyStateSupplier implements Function0 {
   public final int type;
   public final x3_2 state;

   public LazyStateSupplier(x3_2 state, int type) {
      this.type = type;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      Object result;
      x3_2 current;
      switch (this.type) {
         case 0:
            current = this.state;
            // XOR with true negates isEmpty, so this yields true only when the collection has
            // elements.
            result = ((Collection)current.getValue()).isEmpty() ^ true;
            break;
         default:
            current = this.state;
            // The state must hold a TextFieldValueState, otherwise this throws ClassCastException.
            result = (TextFieldValueState)current.getValue();
      }

      return result;
   }
}
