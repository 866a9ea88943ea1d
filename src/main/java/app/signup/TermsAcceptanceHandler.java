package app.signup;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.signup2.SignUpViewModel;

import app.verification.AccountModel;

/**
 * Accept-all toggle. The Boolean it receives is ignored, and the four consents flip together based
 * on their current values.
 */
public final class TermsAcceptanceHandler implements Function1 {
    public final SignUpViewModel holder;

    public TermsAcceptanceHandler(SignUpViewModel signUpViewModel) {
        this.holder = signUpViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).getClass();
        SignUpViewModel LoginView = this.holder;
        // Does nothing when there is no view model or no license model.
        if (LoginView != null) {
            AccountModel accountModel = LoginView.licenseAgreementModel;
            if (accountModel != null) {
                StateFlow state = accountModel.licenseState;
                // Holds five entries read from the same state. The list is never empty, so the
                // loop below always checks each consent.
                Iterable consents = CollectionsKt.listOf(new Boolean[]{((AccountModel.LicenseAgreementState) state.getValue()).termsAccepted, ((AccountModel.LicenseAgreementState) state.getValue()).privacyAccepted, ((AccountModel.LicenseAgreementState) state.getValue()).ageAccepted, ((AccountModel.LicenseAgreementState) state.getValue()).marketingAccepted, ((AccountModel.LicenseAgreementState) state.getValue()).promotionAccepted});
                // True only when every consent is already accepted
                boolean allAccepted = true;
                if (!(consents instanceof Collection) || !((Collection) consents).isEmpty()) {
                    Iterator iterator = consents.iterator();
                    while (iterator.hasNext()) {
                        if (!((Boolean) iterator.next())) {
                            allAccepted = false;
                            break;
                        }
                    }
                }
                MutableStateFlow mutableStateFlow = accountModel.mutableLicenseState;
                AccountModel.LicenseAgreementState licenseAgreementState = (AccountModel.LicenseAgreementState) state.getValue();
                // Example: terms, privacy, age and marketing true with promotion false gives
                // allAccepted false, so all five become true.
                boolean notAllAccepted = !allAccepted;
                licenseAgreementState.getClass();
                // Clears every consent when all were accepted, otherwise accepts them all
                AccountModel.LicenseAgreementState licenseAgreementState2 = new AccountModel.LicenseAgreementState(!allAccepted, notAllAccepted, notAllAccepted, notAllAccepted, notAllAccepted);
                mutableStateFlow.getClass();
                // Writes the new state through mutableLicenseState, while the values above were
                // read from licenseState.
                mutableStateFlow.setValue(licenseAgreementState2);
            }
        }
        return Unit.INSTANCE;
    }
}
