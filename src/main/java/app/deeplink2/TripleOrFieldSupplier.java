/*
 * Picks its result by type. Type 0 reads three values from a LazyListState and returns them as a
 * Triple. Any other type returns the value field of a DeliveryArrivalItem target. The target must
 * match the type, or the cast throws ClassCastException.
 */
package app.deeplink2;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;

import app.goods.DeliveryMessageItem;

import androidx.compose.foundation.lazy.LazyListState;

public final class TripleOrFieldSupplier implements Function0 {
   public final int type;
   public final Object target;

   public TripleOrFieldSupplier(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.type) {
         case 0:
            LazyListState listState = (LazyListState)this.target;
            Object firstValue = listState.h.a();
            Object secondValue = listState.getFirstVisibleItemIndex();
            Object thirdValue = listState.getFirstVisibleItemScrollOffset();
            // The Triple keeps the order of reading: the first visible item index is second and
            // its scroll offset is third.
            result = new Triple(firstValue, secondValue, thirdValue);
            break;
         default:
            result = ((DeliveryMessageItem.DeliveryArrivalItem)this.target).value;
      }

      return result;
   }
}
