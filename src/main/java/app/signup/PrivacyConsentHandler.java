/*
 * One-argument callback that records a boolean as the PRIVACY consent on the sign-up view model's
 * license agreement model and returns Unit.
 */
package app.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.signup2.SignUpViewModel;
import app.verification.AccountModel;

public final class PrivacyConsentHandler implements Function1 {
    public final SignUpViewModel $settings;

    public PrivacyConsentHandler(SignUpViewModel signUpViewModel) {
        this.$settings = signUpViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unboxing happens first, so a non-Boolean argument throws ClassCastException and a null
        // argument throws NullPointerException, even when the view model is null.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        SignUpViewModel signUpViewModel = this.$settings;
        if (signUpViewModel != null) {
            AccountModel accountModel = signUpViewModel.licenseAgreementModel;
            if (accountModel != null) {
                accountModel.setConsent(AccountModel.ConsentType.PRIVACY, zBooleanValue);
            }
        }
        return Unit.INSTANCE;
    }
}
