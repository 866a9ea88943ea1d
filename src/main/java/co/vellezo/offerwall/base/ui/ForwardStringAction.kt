/*
 * Callback that hands a URL string to the activity's external opener.
 */
package co.vellezo.offerwall.base.ui

internal class ForwardStringAction(private val host: WebBaseActivity): (String) -> Unit {
    override fun invoke(url: String) {
        host.openExternalUrl(url)
    }
}
