/*
 * Passes a title and a boolean flag to the web activity's loading-state handler.
 */
package co.vellezo.offerwall.base.ui

internal class TitleFlagLambda(private val presenter: WebBaseActivity) : (String, Boolean) -> Unit {
    override fun invoke(title: String, flag: Boolean) {
        presenter.onLoadingStateChanged(title, flag)
    }
}
