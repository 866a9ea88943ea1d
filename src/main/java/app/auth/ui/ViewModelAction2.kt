/*
 * Parameterless callback that calls performAction on the held account recovery view model.
 */
package app.auth.ui

import accountrecovery.AccountRecoveryViewModel

class ViewModelAction2(private val receiver: AccountRecoveryViewModel) : () -> Unit {
    override fun invoke() {
        receiver.performAction()
    }
}
