/*
 * A function object that hands a URL to the host view model's openWebViewUrl.
 */
package co.vellezo.offerwall.base.ui

internal class OpenWebViewAction(
    val host: WebBaseActivity
) : (String) -> Unit {

    override fun invoke(url: String) {
        host.webViewModel.openWebViewUrl(url)
    }
}
