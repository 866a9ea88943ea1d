/*
 * Parameterless callback that starts account recovery on the held view model.
 */
package app.auth.ui

import accountrecovery.AccountRecoveryViewModel

class ViewModelAction0(private val receiver: AccountRecoveryViewModel) : () -> Unit {
    override fun invoke() {
        receiver.startAccountRecovery()
    }
}
