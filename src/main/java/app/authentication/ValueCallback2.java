/*
 * Re-runs AuthenticationEnterNameContent.enterNameContent for a captured FirstStepViewModel and
 * modifier when invoked with a Composer.
 */
package app.authentication;

import app.auth.FirstStepViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ValueCallback2 implements Function2 {
   public final FirstStepViewModel viewModel;
   public final Modifier modifier;

   /**
    * flags is not stored; invoke always hands 9 to updateChangedFlags, whatever value was passed
    * here or to invoke.
    */
   public ValueCallback2(FirstStepViewModel viewModel, Modifier modifier, int flags) {
      this.viewModel = viewModel;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // A null or non-Number second argument throws before the content runs.
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      AuthenticationEnterNameContent.enterNameContent(this.viewModel, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(9));
      return Unit.INSTANCE;
   }
}
