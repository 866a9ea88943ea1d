package app.compose.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ButtonContent implements Function2 {
   public final String label;
   public final androidx.compose.ui.d_2 modifier;
   public final Function0 onClick;

   /**
    * The changed argument is not stored, so flags are always derived from 1.
    */
   public ButtonContent(int changed, androidx.compose.ui.d_2 modifier, String label, Function0 onClick) {
      this.label = label;
      this.onClick = onClick;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      int flags = ChangedFlags.updateChangedFlags(1);
      androidx.compose.ui.d_2 buttonModifier = this.modifier;
      String buttonLabel = this.label;
      Function0 clickAction = this.onClick;
      // Flags come first and the composer comes last. The label and click action follow the
      // modifier.
      EventPromotionKt.EventPromotion(flags, buttonModifier, buttonLabel, clickAction, currentComposer);
      return Unit.INSTANCE;
   }
}
