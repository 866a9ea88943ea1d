/*
 * Compose callback that re-runs VideoCard.VideoDurationBadge with the colour value and modifier it
 * captured when it was built. The composer arrives as the first argument of invoke, and each call
 * returns Unit.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeLongLambda implements Function2 {
   public final long $colorValue;
   public final Modifier $modifier;

   /**
    * Keeps only the colour value and the modifier; the third argument is not stored.
    */
   public ComposeLongLambda(long colorValue, Modifier modifier, int changed) {
      this.$colorValue = colorValue;
      this.$modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte changedFlag = 1;
      ((Number)(Integer)changedArg).intValue();
      Composer composer = (Composer)composerArg;
      // Always passes flag 1 through RecomposeScopeImplKt.updateChangedFlags; the incoming changed argument is not
      // used.
      VideoCard.VideoDurationBadge(this.$colorValue, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlag));
      return Unit.INSTANCE;
   }
}
