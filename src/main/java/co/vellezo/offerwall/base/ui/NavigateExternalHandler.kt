/*
 * Callback that forwards a URL and an optional target to the activity's web view model.
 */
package co.vellezo.offerwall.base.ui

internal class NavigateExternalHandler(private val host: WebBaseActivity):((String, String?) -> Unit) {
    override fun invoke(url: String, target: String?) {
        host.webViewModel.navigateExternal(url, target)
    }
}
