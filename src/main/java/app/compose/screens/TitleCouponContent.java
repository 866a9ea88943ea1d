/*
 * Replays CouponTitleRow for one Holder.CouponTitle value, with its click handler and modifier, on
 * the supplied composer. The fields are final and set once, so every invoke draws the same title,
 * and showing a different one needs a new instance.
 */
package app.compose.screens;

import com.meltatec.feature.ably.domain.dto.Holder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TitleCouponContent implements Function2 {
   public final Holder.CouponTitle title;
   public final Function0 onClick;
   public final Modifier modifier;

   public TitleCouponContent(Holder.CouponTitle title, Function0 onClick, Modifier modifier, int changed) {
      this.title = title;
      this.onClick = onClick;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      Holder.CouponTitle couponTitle = this.title;
      Function0 clickAction = this.onClick;
      Modifier itemModifier = this.modifier;
      // The title object is passed on as it is; this class never reads its contents.
      CouponComposablesKt.CouponTitleRow(couponTitle, clickAction, itemModifier, currentComposer, flags);
      return Unit.INSTANCE;
   }
}
