/*
 * Two no-argument actions in one class, chosen by $switching. A value of 0 revokes the PRIVACY
 * consent on the sign-up view model's license agreement model and returns Unit. Any other value
 * reads a TextFieldValueState from a captured supplier and returns its error message, or null if
 * the field has not changed.
 */
package app.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.signup2.SignUpViewModel;
import app.verification.AccountModel;
import verification.TextFieldValueState;

public final class SwitchLambda implements Function0 {
    public final int $switching;
    public final Object $viewModel;

    /**
     * The captured object comes first and the selector second. For 0 the object must be a
     * SignUpViewModel or null; for any other value it must be a Function0 that yields a
     * TextFieldValueState.
     */
    public SwitchLambda(Object viewModel, int switching) {
        this.$switching = switching;
        this.$viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$switching) {
            case 0:
                SignUpViewModel signUpViewModel = (SignUpViewModel) this.$viewModel;
                if (signUpViewModel != null) {
                    AccountModel accountModel = signUpViewModel.licenseAgreementModel;
                    if (accountModel != null) {
                        accountModel.revokeConsent(AccountModel.ConsentType.PRIVACY);
                    }
                }
                break;
            default:
                TextFieldValueState textFieldValueState = (TextFieldValueState) ((Function0) this.$viewModel).invoke();
                String str = textFieldValueState.getErrorMessage();
                if (!textFieldValueState.isChanged()) {
                    str = null;
                }
                return str;
        }
        return Unit.INSTANCE;
    }
}
