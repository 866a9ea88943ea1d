/*
 * Scales an Integer by 1.1, rounds it to the nearest int and negates the result, so 10 gives -11.
 */
package app.coupon.progress;

import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class NegativeScale implements Function1 {
   @Override
   public final Object invoke(Object value) {
      return -MathKt.roundToInt((float)(Integer)value * 1.1F);
   }
}
