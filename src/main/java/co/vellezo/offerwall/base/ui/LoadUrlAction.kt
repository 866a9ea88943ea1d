/*
 * Suspend action that loads the given URL into the ListWebActivity's web view.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.web.ListWebActivity

internal class LoadUrlAction(private val activity: ListWebActivity) : suspend (String) -> Unit {
    override suspend fun invoke(url: String) {
        activity.binding.webView.loadUrl(url)
    }
}
