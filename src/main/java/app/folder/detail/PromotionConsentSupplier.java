package app.folder.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

import app.signup2.SignUpViewModel;
import app.verification.AccountModel;

public final class PromotionConsentSupplier implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final Object captured;

    public PromotionConsentSupplier(Object obj, int i) {
        this.variant = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.captured;
        // Variant 0 reads the State as a Boolean, and anything else records promotion consent
        // (variant 1 was the image library's own drawable callback, which the library brings).
        switch (i) {
            case 0:
                // Unboxing throws NullPointerException when the value is null.
                return Boolean.valueOf(((Boolean) ((State) obj).getValue()).booleanValue());
            default:
                AccountModel accountModel;
                SignUpViewModel signUpViewModel = (SignUpViewModel) obj;
                // A null view model or agreement model means no consent is recorded.
                if (signUpViewModel != null && (accountModel = signUpViewModel.licenseAgreementModel) != null) {
                    accountModel.updateConsent(AccountModel.ConsentType.PROMOTION);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
