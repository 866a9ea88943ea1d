package app.coupon.progress;

import androidx.compose.ui.Modifier;

import k4.n0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Draws a rolling number text from two strings, a style and a modifier.
 */
public final class TextRenderAction implements Function2 {
   public final String firstText;
   public final String secondText;
   public final n0_2 style;
   public final Modifier modifier;

   /**
    * The changed argument is accepted but not stored.
    */
   public TextRenderAction(String firstText, String secondText, n0_2 style, Modifier modifier, int changed) {
      this.firstText = firstText;
      this.secondText = secondText;
      this.style = style;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      j_2 composer = (j_2)composerArg;
      ((Number)changedArg).intValue();
      String firstText = this.firstText;
      String secondText = this.secondText;
      n0_2 style = this.style;
      Modifier modifier = this.modifier;
      // Passes the strings in stored order, first then second. The flags are always m2_2.a(1).
      RollingTextKt.RollingNumberText(firstText, secondText, style, modifier, composer, m2_2.a(1));
      return Unit.INSTANCE;
   }
}
