/*
 * Re-runs RecognitionOverlayLayout.access$drawGuideOverlay with captured text, a float fraction, a
 * change callback, a long color value and a modifier. It forwards the creation-time changed flags
 * with bit 0 set.
 */
package app.camera.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LongParamCallback implements Function2 {
   public final String text;
   public final float fraction;
   public final Function1 onChange;
   public final long color;
   public final Modifier modifier;
   /**
    * Only this stored value shapes the flags sent on; 2 becomes 3 after the OR with 1.
    */
   public final int changed;

   public LongParamCallback(String text, float fraction, Function1 onChange, long color, Modifier modifier, int changed) {
      this.text = text;
      this.fraction = fraction;
      this.onChange = onChange;
      this.color = color;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The second invoke argument is unboxed and then not used.
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      RecognitionOverlayLayout.access$drawGuideOverlay(this.text, this.fraction, this.onChange, this.color, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
