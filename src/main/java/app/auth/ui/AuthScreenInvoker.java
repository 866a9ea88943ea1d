/*
 * Captures everything EmailVerificationScreen.EmailVerificationContent needs so the composable can
 * be called again later with the same arguments: an email, a code provider, a code-change handler,
 * four click callbacks and a modifier. All fields are final and set once in the constructor. Every
 * invoke therefore repeats the same call, and only the Composer varies.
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

public final class AuthScreenInvoker implements Function2 {

    public final MaskableEmail email;

    public final Function0 codeProvider;

    public final Function1 onCodeChange;

    public final Function0 onResendClick;

    public final Function0 onConfirmClick;

    public final Function0 onBackClick;

    public final Function0 onCloseClick;

    public final Modifier modifier;

    /**
     * Raw flag bits from the caller. They are not passed on unchanged; each invoke combines them
     * and converts them.
     */
    public final int changed;

    public AuthScreenInvoker(MaskableEmail maskableEmail, Function0 codeProvider, Function1 onCodeChange, Function0 onResendClick, Function0 onConfirmClick, Function0 onBackClick, Function0 onCloseClick, Modifier modifier, int changed) {
        this.email = maskableEmail;
        this.codeProvider = codeProvider;
        this.onCodeChange = onCodeChange;
        this.onResendClick = onResendClick;
        this.onConfirmClick = onConfirmClick;
        this.onBackClick = onBackClick;
        this.onCloseClick = onCloseClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Both arguments are checked by casting. A first argument that is not a Composer, or a
        // second one that is null or not an Integer, throws before the composable is reached.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The stored flags are ORed with 1 before RecomposeScopeImplKt.updateChangedFlags, so the low bit is always set. For
        // example, 6 becomes 7 and 7 stays 7.
        EmailVerificationScreen.EmailVerificationContent(this.email, this.codeProvider, this.onCodeChange, this.onResendClick, this.onConfirmClick, this.onBackClick, this.onCloseClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
