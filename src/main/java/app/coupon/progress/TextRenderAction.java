/*
 * Captures two strings, a TextStyle and a Modifier. When called with a Composer, it renders
 * RollingTextKt.RollingNumberText with them and returns Unit.INSTANCE. After the flags, the call
 * takes one more argument, which is always 0.
 */
package app.coupon.progress;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextRenderAction implements Function2 {
   public final String firstText;
   public final String secondText;
   public final TextStyle style;
   public final Modifier modifier;

   /**
    * Only the four values are kept; the changed argument is dropped.
    */
   public TextRenderAction(String firstText, String secondText, TextStyle style, Modifier modifier, int changed) {
      this.firstText = firstText;
      this.secondText = secondText;
      this.style = style;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // All four fields are final, so copying them into locals hands RollingNumberText exactly
      // what the fields hold.
      String firstText = this.firstText;
      String secondText = this.secondText;
      TextStyle style = this.style;
      Modifier modifier = this.modifier;
      // Passes the strings in stored order, first then second. The flags are always RecomposeScopeImplKt.updateChangedFlags(1).
      RollingTextKt.RollingNumberText(firstText, secondText, style, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
      return Unit.INSTANCE;
   }
}
