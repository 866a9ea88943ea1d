/*
 * A function object that forwards a URL to the host view model's navigateUrl.
 */
package co.vellezo.offerwall.base.ui

internal class NavigateUrlAction(
    val host: WebBaseActivity
) : (String) -> Unit {

    override fun invoke(url: String) {
        host.webViewModel.navigateUrl(url)
    }
}
