package app.coupon.progress;

import com.meltatec.feature.ably.domain.dto.cart.UpsellCouponProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Draws the upsell coupon progress bar. The three actions are passed in the same order as the
 * constructor takes them.
 */
public final class UpsellProgressBarRenderer implements Function2 {
   public final UpsellCouponProgressBar progressBar;
   public final Function0 primaryAction;
   public final Function0 secondaryAction;
   public final Function0 tertiaryAction;

   /**
    * The changed argument is accepted but not stored.
    */
   public UpsellProgressBarRenderer(UpsellCouponProgressBar progressBar, Function0 primaryAction, Function0 secondaryAction, Function0 tertiaryAction, int changed) {
      this.progressBar = progressBar;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
      this.tertiaryAction = tertiaryAction;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The flags are always the fixed value RecomposeScopeImplKt.updateChangedFlags(3505), whatever was passed at construction.
      CouponProgressBarKt.CouponProgressBar(this.progressBar, this.primaryAction, this.secondaryAction, this.tertiaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(3505));
      return Unit.INSTANCE;
   }
}
