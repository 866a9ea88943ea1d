/*
 * Forwards a Boolean to the sign-up view model's license agreement model as the TERMS consent.
 * Nothing happens when the view model or its licenseAgreementModel is null.
 */
package app.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.signup2.SignUpViewModel;

import app.verification.AccountModel;

public final class TermsToggleHandler implements Function1 {
    public final SignUpViewModel holder;

    public TermsToggleHandler(SignUpViewModel signUpViewModel) {
        this.holder = signUpViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unboxing throws when the argument is null, and the cast throws when it is not a Boolean.
        boolean it = (Boolean) obj;
        SignUpViewModel LoginView = this.holder;
        if (LoginView != null) {
            AccountModel accountModel = LoginView.licenseAgreementModel;
            if (accountModel != null) {
                accountModel.setConsent(AccountModel.ConsentType.TERMS, it);
            }
        }
        return Unit.INSTANCE;
    }
}
