/*
 * Asks the web activity's view model to request an impression, passing the caller's origin string.
 */
package co.vellezo.offerwall.base.ui

internal class ImpressionRequestLambda(private val presenter: WebBaseActivity) : (String) -> Unit {
    override fun invoke(from: String) {
        presenter.webViewModel.requestImpression(from)
    }
}
