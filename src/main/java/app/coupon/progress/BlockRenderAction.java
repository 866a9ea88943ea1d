package app.coupon.progress;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Redraws the coupon progress title from a stored state. The constructor's changed argument is not
 * kept.
 */
public final class BlockRenderAction implements Function2 {
   public final CouponProgressTitleState titleState;

   public BlockRenderAction(CouponProgressTitleState couponProgressTitleState, int changed) {
      this.titleState = couponProgressTitleState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      j_2 composer = (j_2)composerArg;
      ((Number)changedArg).intValue();
      // Always passes m2_2.a(1), whatever was given at construction.
      CouponProgressContent.CouponProgressTitle(this.titleState, composer, m2_2.a(1));
      return Unit.INSTANCE;
   }
}
