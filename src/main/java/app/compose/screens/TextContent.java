/*
 * Replays CouponTitle for a stored string on the given composer. The stored flag word is OR-ed
 * with 1 before updateChangedFlags, so a stored 0 is sent as updateChangedFlags(1).
 */
package app.compose.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TextContent implements Function2 {
   public final int flags;
   public final String text;

   public TextContent(String text, int flags) {
      this.text = text;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      EventPromotionCouponKt.CouponTitle(this.text, currentComposer, updatedFlags);
      return Unit.INSTANCE;
   }
}
