/*
 * Applies a field error from a numeric code: code 1 targets the email field and code 2 the
 * password field of the email-password model. For either code, a non-null third argument becomes
 * that field's error text. The field's state flow is then replaced by a TextFieldValueState.copy
 * of its current value. Returns true only for codes 1 and 2; null or any other code changes
 * nothing. The second argument is unused.
 */
package app.signup2;

import app.verification.SignUpInputViewModel;
import kotlin.jvm.functions.Function3;
import verification.TextFieldValueState;

public final class ToggleStateHandler implements Function3 {
    public final SignInEmailViewModel viewModel;

    public ToggleStateHandler(SignInEmailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        String first = (String) o;
        String second = (String) o1;
        String third = (String) o2;
        SignUpInputViewModel emailPasswordModel = viewModel.emailPasswordModel;
        boolean z;
        if (first != null) {
            // Non-numeric input throws NumberFormatException.
            int parseInt = Integer.parseInt(first);
            z = true;
            if (parseInt == 1) {
                if (third != null) {
                    emailPasswordModel.setEmailError(third);
                }
                kotlinx.coroutines.flow.MutableStateFlow emailState = emailPasswordModel.emailState;
                emailState.setValue(TextFieldValueState.copy((TextFieldValueState) emailState.getValue(), null, null, 13));
            } else if (parseInt == 2) {
                if (third != null) {
                    emailPasswordModel.setPasswordError(third);
                }
                kotlinx.coroutines.flow.MutableStateFlow passwordState = emailPasswordModel.passwordState;
                passwordState.setValue(TextFieldValueState.copy((TextFieldValueState) passwordState.getValue(), null, null, 13));
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        return z;
    }
}
