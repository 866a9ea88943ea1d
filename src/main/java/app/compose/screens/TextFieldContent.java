/*
 * Replays EventPromotionCoupon with the modifier, label, text and click handler captured at
 * construction. They are passed in that order, ahead of the composer and flags.
 */
package app.compose.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TextFieldContent implements Function2 {
   public final String label;
   public final Modifier modifier;
   public final Function0 onClick;
   public final String text;

   public TextFieldContent(int changed, Modifier modifier, String label, String text, Function0 onClick) {
      this.label = label;
      this.text = text;
      this.onClick = onClick;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      // Unlike the other wrappers here, the base value is 3073. That is 2048 + 1024 + 1, so bits
      // 0, 10 and 11 are set, where the others use just 1.
      int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
      Modifier fieldModifier = this.modifier;
      String fieldLabel = this.label;
      String fieldText = this.text;
      Function0 clickAction = this.onClick;
      EventPromotionCouponKt.EventPromotionCoupon(fieldModifier, fieldLabel, fieldText, clickAction, currentComposer, flags);
      return Unit.INSTANCE;
   }
}
