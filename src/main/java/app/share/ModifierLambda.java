/*
 * Re-runs RewardShareSubtitle with the captured Modifier and the supplied Composer on each invoke.
 * Its changed flags are always updateChangedFlags(1). The second argument is cast to Integer, so a
 * null or non-Integer value throws.
 */
package app.share;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierLambda implements Function2 {
   public final Modifier modifier;

   public ModifierLambda(Modifier modifier, int changed) {
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      RewardShareSubtitleKt.RewardShareSubtitle(this.modifier, composer, flags);
      return Unit.INSTANCE;
   }
}
