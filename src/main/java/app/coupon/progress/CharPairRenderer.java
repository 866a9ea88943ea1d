/*
 * Holds two characters, a progress supplier, a text style and changed flags. When called with a
 * Composer and an Integer, it renders RollingTextKt.RollingChar with them and returns
 * Unit.INSTANCE. The Integer is cast and read, but its value is not used.
 */
package app.coupon.progress;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CharPairRenderer implements Function2 {
   public final int changed;
   public final char fromChar;
   public final char toChar;
   /**
    * This supplier is passed through to RollingChar as it is and is never invoked in this class.
    */
   public final Function0 progress;
   public final TextStyle style;

   /**
    * All five values are stored as given, with no null checks, and reach RollingChar in this order
    * on every call.
    */
   public CharPairRenderer(char fromChar, char toChar, Function0 progress, TextStyle style, int changed) {
      this.fromChar = fromChar;
      this.toChar = toChar;
      this.progress = progress;
      this.style = style;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The low bit of the stored changed value is set before RecomposeScopeImplKt.updateChangedFlags, so 2 becomes 3.
      RollingTextKt.RollingChar(this.fromChar, this.toChar, this.progress, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
