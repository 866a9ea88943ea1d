/*
 * Parameterless callback that opens the inquiry FAQ through the held view model.
 */
package app.auth.ui

import accountrecovery.AccountRecoveryViewModel

class ViewModelAction1(private val receiver: AccountRecoveryViewModel) : () -> Unit {
    override fun invoke() {
        receiver.openInquiryFaq()
    }
}
