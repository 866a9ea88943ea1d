/*
 * Replays CouponFooter, which takes no arguments of its own, on the supplied composer with flags
 * from updateChangedFlags(1). It holds no state, so one instance can be reused.
 */
package app.compose.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class EmptyContent implements Function2 {
   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      EventPromotionCouponKt.CouponFooter(currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
