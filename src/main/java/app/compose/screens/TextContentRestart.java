/*
 * Replays CouponImage with a stored string and follows the same shape as TextContent, but draws
 * the image composable rather than the title. Stored flags are OR-ed with 1, so a stored 4 becomes
 * 5.
 */
package app.compose.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TextContentRestart implements Function2 {
   public final int flags;
   public final String text;

   public TextContentRestart(String text, int flags) {
      this.text = text;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      EventPromotionCouponKt.CouponImage(this.text, currentComposer, updatedFlags);
      return Unit.INSTANCE;
   }
}
