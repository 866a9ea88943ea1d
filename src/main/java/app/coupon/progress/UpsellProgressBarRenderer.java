/*
 * Holds an UpsellCouponProgressBar and three Function0 suppliers. When called with a Composer, it
 * renders CouponProgressBarKt.CouponProgressBar with them and returns Unit.INSTANCE. The suppliers
 * are passed on without being invoked here.
 */
package app.coupon.progress;

import com.meltatec.feature.ably.domain.dto.cart.UpsellCouponProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class UpsellProgressBarRenderer implements Function2 {
   public final UpsellCouponProgressBar progressBar;
   public final Function0 fill;
   public final Function0 shine;
   public final Function0 visibility;

   /**
    * The changed argument is not stored. Fill, shine and visibility reach the bar in the order
    * they are given here.
    */
   public UpsellProgressBarRenderer(UpsellCouponProgressBar progressBar, Function0 fill, Function0 shine, Function0 visibility, int changed) {
      this.progressBar = progressBar;
      this.fill = fill;
      this.shine = shine;
      this.visibility = visibility;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The flags are always the fixed value RecomposeScopeImplKt.updateChangedFlags(3505), whatever was passed at construction.
      CouponProgressBarKt.CouponProgressBar(this.progressBar, this.fill, this.shine, this.visibility, composer, RecomposeScopeImplKt.updateChangedFlags(3505));
      return Unit.INSTANCE;
   }
}
