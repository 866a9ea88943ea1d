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

    public ConsentSupplier(Object obj, int i) {
        this.variant = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.captured;
        // Variant 0 returns the State value as a Boolean; any other variant records marketing
        // consent and returns Unit.
        switch (i) {
            case 0:
                // Unboxing throws NullPointerException when the value is null.
                return Boolean.valueOf(((Boolean) ((State) obj).getValue()).booleanValue());
            default:
                AccountModel accountModel;
                SignUpViewModel signUpViewModel = (SignUpViewModel) obj;
                // A null view model or agreement model skips the update silently.
                if (signUpViewModel != null && (accountModel = signUpViewModel.licenseAgreementModel) != null) {
                    accountModel.updateConsent(AccountModel.ConsentType.MARKETING);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
