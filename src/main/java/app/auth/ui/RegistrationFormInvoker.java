/*
 * Holds a back callback, five booleans, phone number and code strings, request, verify and resend
 * callbacks, two change handlers and a modifier. It forwards them to
 * VerificationScreensKt.PhoneVerificationForm when invoked. Every value is fixed at construction,
 * so new form state needs a new instance.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RegistrationFormInvoker implements Function2 {

    public final Function0 onBackClick;

    /**
     * isPhoneValid, isRequestEnabled and isCodeSent are three adjacent booleans, and isCodeValid
     * and isVerifyEnabled are booleans as well. A mix-up among any of them still compiles, so the
     * order must follow the target's parameters.
     */
    public final boolean isPhoneValid;

    public final boolean isRequestEnabled;

    public final boolean isCodeSent;

    public final String phoneNumber;

    public final boolean isCodeValid;

    public final Function0 onRequestClick;

    public final String code;

    public final boolean isVerifyEnabled;

    public final Function0 onVerifyClick;

    public final Function1 onPhoneChange;

    public final Function1 onCodeChange;

    public final Function0 onResendClick;

    public final Modifier modifier;

    /**
     * Forwarded after conversion as the last argument. The first flag word is fixed rather than
     * taken from the constructor.
     */
    public final int defaults;

    public RegistrationFormInvoker(Function0 onBackClick, boolean isPhoneValid, boolean isRequestEnabled, boolean isCodeSent, String phoneNumber, boolean isCodeValid, Function0 onRequestClick, String code, boolean isVerifyEnabled, Function0 onVerifyClick, Function1 onPhoneChange, Function1 onCodeChange, Function0 onResendClick, Modifier modifier, int changed, int defaults) {
        this.onBackClick = onBackClick;
        this.isPhoneValid = isPhoneValid;
        this.isRequestEnabled = isRequestEnabled;
        this.isCodeSent = isCodeSent;
        this.phoneNumber = phoneNumber;
        this.isCodeValid = isCodeValid;
        this.onRequestClick = onRequestClick;
        this.code = code;
        this.isVerifyEnabled = isVerifyEnabled;
        this.onVerifyClick = onVerifyClick;
        this.onPhoneChange = onPhoneChange;
        this.onCodeChange = onCodeChange;
        this.onResendClick = onResendClick;
        this.modifier = modifier;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // A first argument that is not a Composer, or a second one that is null or not an Integer,
        // throws before the form is called.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        VerificationScreensKt.PhoneVerificationForm(this.onBackClick, this.isPhoneValid, this.isRequestEnabled, this.isCodeSent, this.phoneNumber, this.isCodeValid, this.onRequestClick, this.code, this.isVerifyEnabled, this.onVerifyClick, this.onPhoneChange, this.onCodeChange, this.onResendClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), RecomposeScopeImplKt.updateChangedFlags(this.defaults));
        return Unit.INSTANCE;
    }
}
