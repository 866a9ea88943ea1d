/*
 * Recomposition entry shared by two screens, with the screen chosen by the int stored in
 * $modifier. A value of 0 re-runs SignScreenRoute, and any other value re-runs
 * EmailVerificationScreen. The Object field and the ScreenViewModel field are cast differently in
 * each branch, so callers must pair them to match the selector. Both branches pass the captured
 * Modifier and the composer through, use updateChangedFlags(73) and return Unit.
 */
package app.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.ralrono.AuthEvent;
import app.signup2.SignInEmailViewModel;
import app.signup2.SignInFlowPresenter;
import app.auth.ui.EmailVerificationScreenKt;
import auth.verification.EmailVerificationViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import screen.ScreenViewModel;

public final class DualModeLambda implements Function2 {
    public final int $modifier;
    public final ScreenViewModel $platform;
    public final Object $this_launch;
    public final Modifier $verification;

    public DualModeLambda(Object obj, ScreenViewModel screenViewModel, Modifier modifier, int i2, int i3) {
        // The selector is the last constructor int, not the one before it; for example, passing 5
        // and then 0 chooses SignScreenRoute.
        this.$modifier = i3;
        this.$this_launch = obj;
        this.$platform = screenViewModel;
        this.$verification = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$modifier) {
            case 0:
                SignInEmailViewModel signInEmailViewModel = (SignInEmailViewModel) this.$this_launch;
                SignInFlowPresenter signInFlowPresenter = (SignInFlowPresenter) this.$platform;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(73);
                SignScreenKt.SignScreenRoute(signInEmailViewModel, signInFlowPresenter, this.$verification, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                EmailVerificationViewModel emailVerificationViewModel = (EmailVerificationViewModel) this.$platform;
                AuthEvent.ValidateEvent validateEvent = (AuthEvent.ValidateEvent) this.$this_launch;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(73);
                // In this branch the cast values are passed in reverse field order: the
                // ValidateEvent from $this_launch goes before the view model from $platform.
                EmailVerificationScreenKt.EmailVerificationScreen(validateEvent, emailVerificationViewModel, this.$verification, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
