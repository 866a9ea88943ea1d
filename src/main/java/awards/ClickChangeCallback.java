/*
 * Replays AwardsComponents.AwardsBottomSheet with a captured modifier, click callback and change
 * callback each time it is invoked. It uses the supplied Composer and a fixed changed value of 1.
 */
package awards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClickChangeCallback implements Function2 {
   public final Function0 onClick;
   public final Function1 onChange;
   public final Modifier modifier;

   /**
    * The leading flags argument is discarded.
    */
   public ClickChangeCallback(int flags, Modifier modifier, Function0 onClick, Function1 onChange) {
      this.onClick = onClick;
      this.onChange = onChange;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // A non-Composer first argument throws ClassCastException here.
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      AwardsComponents.AwardsBottomSheet(this.modifier, this.onClick, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
