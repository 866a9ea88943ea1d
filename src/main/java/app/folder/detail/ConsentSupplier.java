package app.folder.detail;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

import app.signup2.SignUpViewModel;
import app.verification.AccountModel;

public final class ConsentSupplier implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final Object captured;

    public ConsentSupplier(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 returns the State value as a Boolean; any other variant records marketing
        // consent and returns Unit.
        switch (this.variant) {
            case 0:
                // Unboxing throws NullPointerException when the value is null.
                return Boolean.valueOf(((Boolean) ((State) this.captured).getValue()).booleanValue());
            default:
                AccountModel accountModel;
                SignUpViewModel signUpViewModel = (SignUpViewModel) this.captured;
                // A null view model or agreement model skips the update silently.
                if (signUpViewModel != null && (accountModel = signUpViewModel.licenseAgreementModel) != null) {
                    accountModel.updateConsent(AccountModel.ConsentType.MARKETING);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
