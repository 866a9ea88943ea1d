/*
 * Holds an AuthEvent.PasswordUpdate, two text providers, two change handlers, three click
 * callbacks and a modifier. On each invoke it replays them, with the given Composer, into
 * PasswordChangeScreensKt.PasswordChangeContent.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;

import app.ralrono.AuthEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LoginFormInvoker implements Function2 {

    public final AuthEvent.PasswordUpdate event;

    public final Function0 passwordProvider;

    public final Function0 confirmPasswordProvider;

    public final Function1 onPasswordChange;

    public final Function1 onConfirmPasswordChange;

    public final Function0 onSubmitClick;

    public final Function0 onBackClick;

    public final Function0 onCloseClick;

    public final Modifier modifier;

    /**
     * Caller flags, kept as given. At invoke time they are ORed with 1 before updateChangedFlags,
     * so 2 is forwarded as updateChangedFlags(3).
     */
    public final int changed;

    public LoginFormInvoker(AuthEvent.PasswordUpdate passwordUpdateEvent, Function0 passwordProvider, Function0 confirmPasswordProvider, Function1 onPasswordChange, Function1 onConfirmPasswordChange, Function0 onSubmitClick, Function0 onBackClick, Function0 onCloseClick, Modifier modifier, int changed) {
        this.event = passwordUpdateEvent;
        this.passwordProvider = passwordProvider;
        this.confirmPasswordProvider = confirmPasswordProvider;
        this.onPasswordChange = onPasswordChange;
        this.onConfirmPasswordChange = onConfirmPasswordChange;
        this.onSubmitClick = onSubmitClick;
        this.onBackClick = onBackClick;
        this.onCloseClick = onCloseClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Here the two providers come first and the two handlers follow, which differs from the
        // alternating order in EmailFieldInvoker. Both providers are Function0 and both handlers
        // Function1, so a swap would compile but bind the wrong fields.
        PasswordChangeScreensKt.PasswordChangeContent(this.event, this.passwordProvider, this.confirmPasswordProvider, this.onPasswordChange, this.onConfirmPasswordChange, this.onSubmitClick, this.onBackClick, this.onCloseClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
