package app.auth.ui;

import androidx.compose.ui.d_2;

import app.ralrono.AuthEvent;

import auth.verification.EmailVerificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Composer callback that redraws PasswordChangeScreensKt.PasswordChangeRoute with the stored
 * event, view model and modifier.
 */
public final class MemberCardInvoker implements Function2 {

    public final AuthEvent.PasswordUpdateEvent event;

    public final EmailVerificationViewModel viewModel;

    public final d_2 modifier;

    public MemberCardInvoker(AuthEvent.PasswordUpdateEvent passwordUpdateEvent, EmailVerificationViewModel emailVerificationViewModel, d_2 modifier, int changed) {
        this.event = passwordUpdateEvent;
        this.viewModel = emailVerificationViewModel;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        j_2 composer = (j_2) composerObject;
        ((Integer) changedObject).getClass();
        // 73 is a fixed value and does not depend on the incoming flag argument.
        int updateChangedFlags = m2_2.a(73);
        PasswordChangeScreensKt.PasswordChangeRoute(this.event, this.viewModel, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
