/*
 * Maps an Integer according to the type set at construction. Type 0 scales by 1.1 and rounds, so
 * 10 gives 11. Any other type negates the value, so 10 gives -10.
 */
package app.coupon.progress;

import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class ScaleOrNegate implements Function1 {
   public final int type;

   public ScaleOrNegate(int type) {
      this.type = type;
   }

   @Override
   public final Object invoke(Object value) {
      int type = this.type;
      int intValue = (Integer)value;
      Object result;
      switch (type) {
         case 0:
            result = MathKt.roundToInt((float)intValue * 1.1F);
            break;
         default:
            result = -intValue;
      }

      return result;
   }
}
