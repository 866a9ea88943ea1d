/*
 * No-argument action that revokes the AGE consent on the sign-up view model's license agreement
 * model and then returns Unit.
 */
package app.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.signup2.SignUpViewModel;
import app.verification.AccountModel;

public final class AgeConsentHandler implements Function0 {
    public final SignUpViewModel $settings;

    public AgeConsentHandler(SignUpViewModel signUpViewModel) {
        this.$settings = signUpViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SignUpViewModel signUpViewModel = this.$settings;
        // A null view model or a null license agreement model makes the call do nothing rather
        // than fail.
        if (signUpViewModel != null) {
            AccountModel accountModel = signUpViewModel.licenseAgreementModel;
            if (accountModel != null) {
                accountModel.revokeConsent(AccountModel.ConsentType.AGE);
            }
        }
        return Unit.INSTANCE;
    }
}
