/*
 * Compose callback that re-invokes VideoCard.VideoCardMedia with the text, hint, size, playback
 * controller, modifier and content lambda it captured. It also passes on the changed and default
 * bitmasks given at construction, and returns Unit after each call.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.playback.PlaybackController;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeTextFieldLambda implements Function2 {
   public final int $$changed;
   public final int $$default;
   public final Function3 $content;
   public final String $hint;
   public final float $size;
   public final Modifier $modifier;
   public final PlaybackController $state;
   public final String $text;

   /**
    * Both integer masks are kept so that invoke can forward them.
    */
   public ComposeTextFieldLambda(String text, String hint, float size, PlaybackController state, Modifier modifier, Function3 content, int changed, int defaults) {
      this.$text = text;
      this.$hint = hint;
      this.$size = size;
      this.$state = state;
      this.$modifier = modifier;
      this.$content = content;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte changedFlag = 1;
      ((Number)(Integer)changedArg).intValue();
      Composer composer = (Composer)composerArg;
      // The stored changed mask is ORed with 1 before updateChangedFlags, so a stored 6 (binary
      // 110) becomes 7. The default mask goes through unchanged as the last argument.
      VideoCard.VideoCardMedia(this.$text, this.$hint, this.$size, this.$state, this.$modifier, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | changedFlag), this.$$default);
      return Unit.INSTANCE;
   }
}
