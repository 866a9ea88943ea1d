/*
 * Holds a modifier, a click callback and a selection callback for AwardsComponents.AwardsList, and
 * replays them each time it is invoked with a Composer, sending 1 through updateChangedFlags.
 */
package awards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-runs AwardsList. In that call the composer comes before the flags, which come last.
 */
public final class ClickCallback implements Function2 {
   public final Function0 onClick;
   public final Function1 onSelect;
   public final Modifier modifier;

   /**
    * flags comes first but is not stored, so the modifier becomes the first argument of the call.
    */
   public ClickCallback(int flags, Modifier modifier, Function0 onClick, Function1 onSelect) {
      this.onClick = onClick;
      this.onSelect = onSelect;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The Number argument is unboxed and its value dropped.
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      AwardsComponents.AwardsList(this.modifier, this.onClick, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
