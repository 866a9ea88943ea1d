/*
 * Replays EventPromotionClosed with the label, text, click handler and modifier captured at
 * construction. The constructor takes the modifier first, but the call puts the label first and
 * the modifier last before the composer.
 */
package app.compose.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LabeledContent implements Function2 {
   public final String label;
   public final Modifier modifier;
   public final Function0 onClick;
   public final String text;

   public LabeledContent(int changed, Modifier modifier, String label, String text, Function0 onClick) {
      this.label = label;
      this.text = text;
      this.onClick = onClick;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      // As in the other wrappers, the composer comes before the flags, which come
      // last.
      EventPromotionClosedKt.EventPromotionClosed(this.label, this.text, this.onClick, this.modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
      return Unit.INSTANCE;
   }
}
