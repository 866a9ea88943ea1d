package app.coupon.progress;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Redraws the coupon progress title row. The stored changed value is carried through to the call.
 */
public final class IndexedRenderAction implements Function2 {
   public final int changed;
   public final CouponProgressTitleState titleState;

   public IndexedRenderAction(CouponProgressTitleState couponProgressTitleState, int changed) {
      this.titleState = couponProgressTitleState;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      j_2 composer = (j_2)composerArg;
      ((Number)changedArg).intValue();
      // The low bit is set first, so 4 becomes 5.
      CouponProgressContent.CouponProgressTitleRow(this.titleState, composer, m2_2.a(this.changed | 1));
      return Unit.INSTANCE;
   }
}
