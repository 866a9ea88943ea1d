/*
 * Bundles a CouponProgressState.Shown, three Function1 callbacks and a Modifier. When called with
 * a Composer, it renders CouponProgressContentKt.CouponProgressBanner with them and returns
 * Unit.INSTANCE. After the flags, the banner call takes one more argument, which is always 0.
 */
package app.coupon.progress;

import androidx.compose.ui.Modifier;

import app.coupon.progress2.CouponProgressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RenderAction implements Function2 {
   public final CouponProgressState.Shown shownState;
   public final Function1 onStepsConsumed;
   public final Function1 onSettledTopInWindow;
   public final Function1 onTopInWindow;
   public final Modifier modifier;

   /**
    * All five values are stored as given, with no null checks, and are handed to the banner on
    * every call. The changed argument is discarded.
    */
   public RenderAction(CouponProgressState.Shown shownState, Function1 onStepsConsumed, Function1 onSettledTopInWindow, Function1 onTopInWindow, Modifier modifier, int changed) {
      this.shownState = shownState;
      this.onStepsConsumed = onStepsConsumed;
      this.onSettledTopInWindow = onSettledTopInWindow;
      this.onTopInWindow = onTopInWindow;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The last argument is always RecomposeScopeImplKt.updateChangedFlags(9), fixed whatever was passed at construction. The
      // callbacks stay in constructor order.
      CouponProgressContentKt.CouponProgressBanner(this.shownState, this.onStepsConsumed, this.onSettledTopInWindow, this.onTopInWindow, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(9), 0);
      return Unit.INSTANCE;
   }
}
