/*
 * A two-argument function object that passes a URL and a title to the host view model's
 * openInAppBrowser.
 */
package co.vellezo.offerwall.base.ui

internal class OpenInAppBrowserAction(
    val host: WebBaseActivity
) : (String, String) -> Unit {
    override fun invoke(
        url: String,
        title: String
    ) {
        host.webViewModel.openInAppBrowser(url, title)
    }
}
