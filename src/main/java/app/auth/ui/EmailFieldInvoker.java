/*
 * Captures an email string, a SignChannel, three Function0/Function1 pairs and a modifier. Each
 * time it is invoked with a Composer, it replays them into
 * RegisterPasswordScreenKt.RegisterNewPasswordForm. The captured values never change after
 * construction.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;

import channel.SignChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class EmailFieldInvoker implements Function2 {

    public final String email;

    public final SignChannel signChannel;

    public final Function0 passwordProvider;

    public final Function1 onPasswordChange;

    public final Function0 confirmPasswordProvider;

    public final Function1 onConfirmPasswordChange;

    public final Function0 nicknameProvider;

    public final Function1 onNicknameChange;

    public final Modifier modifier;

    /**
     * Stored caller flags. invoke sets the low bit before conversion, so 4 is forwarded as
     * updateChangedFlags(5) and 5 also as updateChangedFlags(5).
     */
    public final int changed;

    public EmailFieldInvoker(String email, SignChannel signChannel, Function0 passwordProvider, Function1 onPasswordChange, Function0 confirmPasswordProvider, Function1 onConfirmPasswordChange, Function0 nicknameProvider, Function1 onNicknameChange, Modifier modifier, int changed) {
        this.email = email;
        this.signChannel = signChannel;
        this.passwordProvider = passwordProvider;
        this.onPasswordChange = onPasswordChange;
        this.confirmPasswordProvider = confirmPasswordProvider;
        this.onConfirmPasswordChange = onConfirmPasswordChange;
        this.nicknameProvider = nicknameProvider;
        this.onNicknameChange = onNicknameChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Each Function0 comes just before its Function1, and all three pairs share those types.
        // Passing the pairs in the wrong order would therefore still compile, so the password,
        // confirmation, nickname sequence must match the target's parameters.
        RegisterPasswordScreenKt.RegisterNewPasswordForm(this.email, this.signChannel, this.passwordProvider, this.onPasswordChange, this.confirmPasswordProvider, this.onConfirmPasswordChange, this.nicknameProvider, this.onNicknameChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
