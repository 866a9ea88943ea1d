/*
 * Clears the web session by delegating to the web activity's view model.
 */
package co.vellezo.offerwall.base.ui

internal class SessionClearLambda(private val presenter: WebBaseActivity) : () -> Unit {
    override fun invoke() {
        presenter.webViewModel.sessionClear()
    }
}
