package app.ui.compose2;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

/**
 * Restart lambda for VideoDurationBadge: replays the call with the captured color value and
 * modifier.
 */
public final class ComposeLongLambda implements Function2 {
   public final long $colorValue;
   public final d_2 $modifier;

   public ComposeLongLambda(long colorValue, d_2 modifier, int changed) {
      this.$colorValue = colorValue;
      this.$modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte changedFlag = 1;
      ((Number)(Integer)changedArg).intValue();
      Composer composer = (Composer)composerArg;
      // Always passes flag 1 through ChangedFlags.update; the incoming changed argument is not
      // used.
      VideoCard.VideoDurationBadge(this.$colorValue, this.$modifier, composer, ChangedFlags.update(changedFlag));
      return Unit.INSTANCE;
   }
}
