/*
 * Wraps a CouponProgressTitleState so that calling it with a Composer and an Integer renders
 * CouponProgressContent.CouponProgressTitle for that state and returns Unit.INSTANCE. The Integer
 * is cast and read, but its value is not used.
 */
package app.coupon.progress;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BlockRenderAction implements Function2 {
   public final CouponProgressTitleState titleState;

   /**
    * The changed argument is accepted but never stored.
    */
   public BlockRenderAction(CouponProgressTitleState couponProgressTitleState, int changed) {
      this.titleState = couponProgressTitleState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Always passes RecomposeScopeImplKt.updateChangedFlags(1), whatever was given at construction.
      CouponProgressContent.CouponProgressTitle(this.titleState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
