/*
 * Reads the wrapped Compose State on each invoke. For id 0 the value is cast to List, and for any
 * other id to Boolean, so a value of the wrong type throws.
 */
package app.goodsselect;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class StateSupplier implements Function0 {
   public final int id;
   public final State property;

   public StateSupplier(State property, int id) {
      this.id = id;
      this.property = property;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0:
            return (List)this.property.getValue();
         default:
            return (Boolean)this.property.getValue();
      }
   }
}
