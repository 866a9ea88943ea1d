/*
 * Replays the EventPromotion composable on the composer it receives, using the modifier, label and
 * click handler captured at construction. The changed value passed to invoke is only unboxed, so a
 * null or non-Integer argument throws there. The flags sent on are always updateChangedFlags(1).
 */
package app.compose.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ButtonContent implements Function2 {
   public final String label;
   public final Modifier modifier;
   public final Function0 onClick;

   public ButtonContent(int changed, Modifier modifier, String label, Function0 onClick) {
      this.label = label;
      this.onClick = onClick;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      // The flags come from the constant 1 alone; neither the constructor's changed argument nor
      // invoke's changed argument feeds into them.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      Modifier buttonModifier = this.modifier;
      String buttonLabel = this.label;
      Function0 clickAction = this.onClick;
      // The composer comes before the flags, which come last. The label and click action follow the
      // modifier.
      EventPromotionKt.EventPromotion(buttonModifier, buttonLabel, clickAction, currentComposer, flags);
      return Unit.INSTANCE;
   }
}
