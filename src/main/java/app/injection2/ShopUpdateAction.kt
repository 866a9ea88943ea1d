/*
 * Zero-argument callback that forwards each invocation to FolderSignUpViewModel.signUp().
 */
package app.injection2

import app.main.FolderSignUpViewModel

internal class ShopUpdateAction(private val receiver: FolderSignUpViewModel) : () -> Unit {
    override fun invoke() {
        receiver.signUp()
    }
}
