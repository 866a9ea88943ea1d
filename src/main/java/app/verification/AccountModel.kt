/*
 * Keeps the sign-up consents as one immutable LicenseAgreementState inside a MutableStateFlow.
 * Every change goes through setConsent, which builds a new state with with() and replaces the
 * flow's value, so collectors of licenseState see each edit. licenseAgreementStateFlow and
 * checkStateFlow return that same read-only flow, and isAllAgreed reads its current value.
 */
package app.verification

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The sign-up consents (terms, privacy, age 14+, marketing, promotion). Terms, privacy and age are
 * required; marketing and promotion are optional.
 */
class AccountModel {

    enum class ConsentType { TERMS, PRIVACY, AGE, MARKETING, PROMOTION }

    /**
     * Every flag defaults to false, so a new model starts with nothing accepted; being a data
     * class, two states with the same flags are equal.
     */
    data class LicenseAgreementState(
        @JvmField val termsAccepted: Boolean = false,
        @JvmField val privacyAccepted: Boolean = false,
        @JvmField val ageAccepted: Boolean = false,
        @JvmField val marketingAccepted: Boolean = false,
        @JvmField val promotionAccepted: Boolean = false,
    ) {
        val isRequiredAccepted: Boolean
            get() = termsAccepted && privacyAccepted && ageAccepted

        /**
         * All five flags must be set: the three required ones plus marketing, without promotion,
         * still gives false.
         */
        val isAllAccepted: Boolean
            get() = isRequiredAccepted && marketingAccepted && promotionAccepted

        /**
         * The when covers every ConsentType, so a new constant must get a branch here and in
         * with().
         */
        fun isAccepted(type: ConsentType): Boolean = when (type) {
            ConsentType.TERMS -> termsAccepted
            ConsentType.PRIVACY -> privacyAccepted
            ConsentType.AGE -> ageAccepted
            ConsentType.MARKETING -> marketingAccepted
            ConsentType.PROMOTION -> promotionAccepted
        }

        /**
         * Returns a copy with only the chosen flag changed; the receiver stays as it was.
         */
        fun with(type: ConsentType, accepted: Boolean): LicenseAgreementState = when (type) {
            ConsentType.TERMS -> copy(termsAccepted = accepted)
            ConsentType.PRIVACY -> copy(privacyAccepted = accepted)
            ConsentType.AGE -> copy(ageAccepted = accepted)
            ConsentType.MARKETING -> copy(marketingAccepted = accepted)
            ConsentType.PROMOTION -> copy(promotionAccepted = accepted)
        }
    }

    /**
     * Public, so code holding the model can also set the state directly; such writes reach
     * licenseState too.
     */
    @JvmField
    val mutableLicenseState = MutableStateFlow(LicenseAgreementState())

    @JvmField
    val licenseState: StateFlow<LicenseAgreementState> = mutableLicenseState.asStateFlow()

    /**
     * Same flow as licenseState, under another name.
     */
    val licenseAgreementStateFlow: StateFlow<LicenseAgreementState>
        get() = licenseState

    /**
     * Same flow as licenseState, under another name.
     */
    val checkStateFlow: StateFlow<LicenseAgreementState>
        get() = licenseState

    /** True when the required consents (terms, privacy, age) are given. */
    val isAllAgreed: Boolean
        get() = licenseState.value.isRequiredAccepted

    fun setConsent(type: ConsentType, accepted: Boolean) {
        // Reads the current state, changes one flag and writes the copy back; writing a state
        // equal to the current one emits nothing, since a StateFlow skips equal values.
        mutableLicenseState.value = mutableLicenseState.value.with(type, accepted)
    }

    /**
     * accept(AGE) sets the age flag to true whatever it was before.
     */
    fun accept(type: ConsentType) = setConsent(type, true)

    /**
     * Sets the flag to false; the other flags keep their values.
     */
    fun revokeConsent(type: ConsentType) = setConsent(type, false)

    /** Flips one consent (a tap on its row). */
    fun updateConsent(type: ConsentType) = setConsent(type, !mutableLicenseState.value.isAccepted(type))

    interface LicenseAgreementModelFactory {
        fun create(): AccountModel
    }
}
