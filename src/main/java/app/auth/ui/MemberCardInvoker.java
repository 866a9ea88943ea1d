/*
 * Holds an AuthEvent.PasswordUpdate, an EmailVerificationViewModel and a modifier. On each invoke
 * it calls PasswordChangeScreensKt.PasswordChangeRoute with them and the given Composer.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;

import app.ralrono.AuthEvent;

import auth.verification.EmailVerificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MemberCardInvoker implements Function2 {

    public final AuthEvent.PasswordUpdate event;

    public final EmailVerificationViewModel viewModel;

    public final Modifier modifier;

    public MemberCardInvoker(AuthEvent.PasswordUpdate passwordUpdateEvent, EmailVerificationViewModel emailVerificationViewModel, Modifier modifier, int changed) {
        this.event = passwordUpdateEvent;
        this.viewModel = emailVerificationViewModel;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The flag word is the constant 73 passed through updateChangedFlags. Neither the
        // constructor's changed argument nor the Integer passed to invoke changes what the route
        // receives.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(73);
        PasswordChangeScreensKt.PasswordChangeRoute(this.event, this.viewModel, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
