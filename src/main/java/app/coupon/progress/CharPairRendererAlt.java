package app.coupon.progress;

import k4.n0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Draws one rolling character that moves from fromChar to toChar. The progress supplier is read by
 * RollingChar, not here.
 */
public final class CharPairRendererAlt implements Function2 {
   public final int changed;
   public final char fromChar;
   public final char toChar;
   public final Function0 progress;
   public final n0_2 style;

   public CharPairRendererAlt(char fromChar, char toChar, Function0 progress, n0_2 style, int changed) {
      this.fromChar = fromChar;
      this.toChar = toChar;
      this.progress = progress;
      this.style = style;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      j_2 composer = (j_2)composerArg;
      ((Number)changedArg).intValue();
      // The low bit of the stored changed value is set before m2_2.a, so 2 becomes 3.
      RollingTextKt.RollingChar(this.fromChar, this.toChar, this.progress, this.style, composer, m2_2.a(this.changed | 1));
      return Unit.INSTANCE;
   }
}
