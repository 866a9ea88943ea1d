/*
 * Captures an email, a code provider, three Function0/Function1 pairs, four click callbacks and a
 * modifier. It replays them into RegisterPasswordScreenKt.RegisterPasswordScreen whenever it is
 * invoked with a Composer. All values are set once in the constructor, so every call repeats the
 * same arguments.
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

public final class OtpFieldInvoker implements Function2 {

    public final MaskableEmail email;

    /**
     * codeProvider comes before the pairs and has the same Function0 type as their providers, so
     * only its position tells it apart from them.
     */
    public final Function0 codeProvider;

    public final Function0 passwordProvider;

    public final Function1 onPasswordChange;

    public final Function0 confirmPasswordProvider;

    public final Function1 onConfirmPasswordChange;

    public final Function0 nicknameProvider;

    public final Function1 onNicknameChange;

    public final Function0 onSubmitClick;

    public final Function0 onBackClick;

    public final Function0 onCloseClick;

    /**
     * Last of four Function0 click callbacks passed in a row. Their types cannot tell them apart,
     * so their order must match the target's parameters.
     */
    public final Function0 onHelpClick;

    public final Modifier modifier;

    /**
     * Kept apart from the changed bits and forwarded as the final argument, after the Composer.
     */
    public final int defaults;

    public OtpFieldInvoker(MaskableEmail maskableEmail, Function0 codeProvider, Function0 passwordProvider, Function1 onPasswordChange, Function0 confirmPasswordProvider, Function1 onConfirmPasswordChange, Function0 nicknameProvider, Function1 onNicknameChange, Function0 onSubmitClick, Function0 onBackClick, Function0 onCloseClick, Function0 onHelpClick, Modifier modifier, int changed, int defaults) {
        this.email = maskableEmail;
        this.codeProvider = codeProvider;
        this.passwordProvider = passwordProvider;
        this.onPasswordChange = onPasswordChange;
        this.confirmPasswordProvider = confirmPasswordProvider;
        this.onConfirmPasswordChange = onConfirmPasswordChange;
        this.nicknameProvider = nicknameProvider;
        this.onNicknameChange = onNicknameChange;
        this.onSubmitClick = onSubmitClick;
        this.onBackClick = onBackClick;
        this.onCloseClick = onCloseClick;
        this.onHelpClick = onHelpClick;
        this.modifier = modifier;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // A first argument that is not a Composer, or a second one that is null or not an Integer,
        // throws here before the screen is called.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Providers and change handlers alternate in the argument list and share types with their
        // neighbours, so a misordered pair still compiles. The first flag is always 1, and
        // defaults goes to RecomposeScopeImplKt.updateChangedFlags as stored.
        RegisterPasswordScreenKt.RegisterPasswordScreen(this.email, this.codeProvider, this.passwordProvider, this.onPasswordChange, this.confirmPasswordProvider, this.onConfirmPasswordChange, this.nicknameProvider, this.onNicknameChange, this.onSubmitClick, this.onBackClick, this.onCloseClick, this.onHelpClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), RecomposeScopeImplKt.updateChangedFlags(this.defaults));
        return Unit.INSTANCE;
    }
}
