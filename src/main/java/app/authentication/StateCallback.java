/*
 * Re-runs authenticationContent with a captured state, click handler and modifier, forwarding the
 * caller's changed flags with the lowest bit set.
 */
package app.authentication;

import app.auth.AuthenticationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StateCallback implements Function2 {
   public final AuthenticationState state;
   public final Function0 onClick;
   public final Modifier modifier;
   /**
    * Changed flags captured at creation; these, not the number given at invoke time, feed
    * updateChangedFlags.
    */
   public final int changed;

   public StateCallback(AuthenticationState state, Function0 onClick, Modifier modifier, int changed) {
      this.state = state;
      this.onClick = onClick;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The OR with 1 keeps the other bits, so 6 becomes 7 and 7 stays 7.
      AuthenticationScreen.authenticationContent(this.state, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
