/*
 * Holds the data for one payment section, with its bank accounts, empty-account content and
 * optional benefit banner, and turns a private integer subscription status into true-or-false
 * flags.
 */
package com.meltatec.feature.ably.domain.entity.order

data class PaymentAbly(
    val section: PaymentSection,
    val payment: Payment,
    val bankAccountList: List<BankAccount>,
    private val subscriptionStatus: Int,
    val bankAccountDeeplink: String,
    val bankAccountEmpty: BankAccountEmpty,
    val benefitBanner: String?,
    val benefitBannerDeeplink: String?
) {
    private companion object {
        @Deprecated("")
        const val SUBSCRIPTION_STATUS_NOT_SUBSCRIBED: Int = 0

        @Deprecated("")
        const val SUBSCRIPTION_STATUS_SUSPENDED: Int = 2
    }

    val isPaused: Boolean
        get() = subscriptionStatus == SUBSCRIPTION_STATUS_SUSPENDED

    /**
     * Any status other than 0 counts as registered, so a status of 2 makes both this and isPaused
     * true.
     */
    val isRegistered: Boolean
        get() = subscriptionStatus != SUBSCRIPTION_STATUS_NOT_SUBSCRIBED

    val isRegisteredAccount: Boolean
        get() = bankAccountList.isEmpty().not()
}
