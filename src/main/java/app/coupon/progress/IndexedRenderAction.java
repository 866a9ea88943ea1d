/*
 * Captures a CouponProgressTitleState and changed flags. Calling it with a Composer renders
 * CouponProgressContentKt.CouponProgressTitleRow for that state and returns Unit.INSTANCE.
 */
package app.coupon.progress;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IndexedRenderAction implements Function2 {
   public final int changed;
   public final CouponProgressTitleState titleState;

   public IndexedRenderAction(CouponProgressTitleState couponProgressTitleState, int changed) {
      this.titleState = couponProgressTitleState;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Unlike the fixed flags in the other render actions, this uses the stored changed value
      // with its low bit set first, so 0 becomes 1.
      CouponProgressContentKt.CouponProgressTitleRow(this.titleState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
