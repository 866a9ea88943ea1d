/*
 * Re-runs RecognitionOverlayLayout.access$drawRecognitionOverlay with captured text, fraction,
 * change callback, two click callbacks and a modifier. Unlike LongParamCallback, it forwards the
 * fixed value 196609 rather than a stored one.
 */
package app.camera.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ParamCallback implements Function2 {
   public final String text;
   public final float fraction;
   public final Function1 onChange;
   public final Function0 onFirstClick;
   public final Function0 onSecondClick;
   public final Modifier modifier;

   /**
    * flags is accepted but not stored. The fields are passed in this same order, so swapping the
    * two click arguments here would swap which callback the overlay receives in each slot.
    */
   public ParamCallback(String text, float fraction, Function1 onChange, Function0 onFirstClick, Function0 onSecondClick, Modifier modifier, int flags) {
      this.text = text;
      this.fraction = fraction;
      this.onChange = onChange;
      this.onFirstClick = onFirstClick;
      this.onSecondClick = onSecondClick;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Only the Composer is used from the invoke arguments.
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      RecognitionOverlayLayout.access$drawRecognitionOverlay(this.text, this.fraction, this.onChange, this.onFirstClick, this.onSecondClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(196609));
      return Unit.INSTANCE;
   }
}
