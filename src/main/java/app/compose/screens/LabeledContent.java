package app.compose.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class LabeledContent implements Function2 {
   public final String label;
   public final androidx.compose.ui.d_2 modifier;
   public final Function0 onClick;
   public final String text;

   /**
    * The changed argument is dropped, so flags are always built from the constant 1.
    */
   public LabeledContent(int changed, androidx.compose.ui.d_2 modifier, String label, String text, Function0 onClick) {
      this.label = label;
      this.text = text;
      this.onClick = onClick;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      // Argument order differs from the other wrappers: flags come first and the composer comes
      // last.
      EventPromotionClosedKt.EventPromotionMessage(ChangedFlags.updateChangedFlags(1), this.modifier, this.label, this.text, this.onClick, currentComposer);
      return Unit.INSTANCE;
   }
}
