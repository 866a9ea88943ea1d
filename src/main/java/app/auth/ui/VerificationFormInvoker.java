/*
 * Captures an email, a code provider, three Function0/Function1 pairs, a submit-enabled boolean,
 * submit and back callbacks and a modifier. On each invoke it forwards them with the Composer to
 * RegisterPasswordScreenKt.RegisterPasswordContent. It carries the same pairs as OtpFieldInvoker
 * but has no close or help callback, and it adds the boolean.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;

import verification.MaskableEmail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class VerificationFormInvoker implements Function2 {

    public final MaskableEmail email;

    /**
     * codeProvider comes first and has the same Function0 type as the providers, so only its
     * position separates it from them.
     */
    public final Function0 codeProvider;

    /**
     * Each provider is followed by its Function1 handler, and all three pairs share those types. A
     * pair swapped in the call would compile and wire the wrong field.
     */
    public final Function0 passwordProvider;

    public final Function1 onPasswordChange;

    public final Function0 confirmPasswordProvider;

    public final Function1 onConfirmPasswordChange;

    public final Function0 nicknameProvider;

    public final Function1 onNicknameChange;

    public final boolean isSubmitEnabled;

    /**
     * onSubmitClick and onBackClick are both Function0 and adjacent, so the compiler cannot detect
     * a swap.
     */
    public final Function0 onSubmitClick;

    public final Function0 onBackClick;

    public final Modifier modifier;

    public VerificationFormInvoker(MaskableEmail maskableEmail, Function0 codeProvider, Function0 passwordProvider, Function1 onPasswordChange, Function0 confirmPasswordProvider, Function1 onConfirmPasswordChange, Function0 nicknameProvider, Function1 onNicknameChange, boolean isSubmitEnabled, Function0 onSubmitClick, Function0 onBackClick, Modifier modifier, int changed) {
        this.email = maskableEmail;
        this.codeProvider = codeProvider;
        this.passwordProvider = passwordProvider;
        this.onPasswordChange = onPasswordChange;
        this.confirmPasswordProvider = confirmPasswordProvider;
        this.onConfirmPasswordChange = onConfirmPasswordChange;
        this.nicknameProvider = nicknameProvider;
        this.onNicknameChange = onNicknameChange;
        this.isSubmitEnabled = isSubmitEnabled;
        this.onSubmitClick = onSubmitClick;
        this.onBackClick = onBackClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // A first argument that is not a Composer, or a second one that is null or not an Integer,
        // throws before the screen is called.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // isSubmitEnabled is a snapshot taken at construction, so a later change to its source
        // only shows up through a new instance. The flag passed to RecomposeScopeImplKt.updateChangedFlags is always 1.
        RegisterPasswordScreenKt.RegisterPasswordContent(this.email, this.codeProvider, this.passwordProvider, this.onPasswordChange, this.confirmPasswordProvider, this.onConfirmPasswordChange, this.nicknameProvider, this.onNicknameChange, this.isSubmitEnabled, this.onSubmitClick, this.onBackClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
