/*
 * Bundles a title, two Function0/Function1 input pairs, an error message, three booleans, two
 * click callbacks and a modifier. It forwards them to VerifyMobileContentKt.VerifyMobileContent
 * whenever it is invoked with a Composer. Every value is fixed at construction, so showing a
 * changed error message or flag takes a new instance.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FormFieldInvoker implements Function2 {

    public final String title;

    /**
     * inputProvider/onInputChange and codeProvider/onCodeChange have identical types, so swapping
     * the two pairs would compile. The input pair follows title and the code pair follows the
     * input pair.
     */
    public final Function0 inputProvider;

    public final Function1 onInputChange;

    public final Function0 codeProvider;

    public final Function1 onCodeChange;

    /**
     * Passed straight through after the code pair. This class does not check it for null or
     * emptiness.
     */
    public final String errorMessage;

    public final boolean isRequestEnabled;

    public final boolean isCodeSent;

    public final boolean isVerifyEnabled;

    public final Function0 onRequestClick;

    public final Function0 onVerifyClick;

    public final Modifier modifier;

    public FormFieldInvoker(String title, Function0 inputProvider, Function1 onInputChange, Function0 codeProvider, Function1 onCodeChange, String errorMessage, boolean isRequestEnabled, boolean isCodeSent, boolean isVerifyEnabled, Function0 onRequestClick, Function0 onVerifyClick, Modifier modifier, int changed) {
        this.title = title;
        this.inputProvider = inputProvider;
        this.onInputChange = onInputChange;
        this.codeProvider = codeProvider;
        this.onCodeChange = onCodeChange;
        this.errorMessage = errorMessage;
        this.isRequestEnabled = isRequestEnabled;
        this.isCodeSent = isCodeSent;
        this.isVerifyEnabled = isVerifyEnabled;
        this.onRequestClick = onRequestClick;
        this.onVerifyClick = onVerifyClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The cast rejects a first argument that is not a Composer. The second argument must be a
        // non-null Integer, or the type check on the next statement throws.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The booleans go in the order request-enabled, code-sent, verify-enabled. Reordering them
        // still compiles because all three share one type. The flag given to RecomposeScopeImplKt.updateChangedFlags is always 1.
        VerifyMobileContentKt.VerifyMobileContent(this.title, this.inputProvider, this.onInputChange, this.codeProvider, this.onCodeChange, this.errorMessage, this.isRequestEnabled, this.isCodeSent, this.isVerifyEnabled, this.onRequestClick, this.onVerifyClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
