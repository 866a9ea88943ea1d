/*
 * A suspending call that asks the host's web view model to require web login.
 */
package co.vellezo.offerwall.base.ui

internal class RequireWebLoginLambda(
    private val host: WebBaseActivity
) {
    suspend operator fun invoke() {
        host.webViewModel.requireWebLogin()
    }
}
