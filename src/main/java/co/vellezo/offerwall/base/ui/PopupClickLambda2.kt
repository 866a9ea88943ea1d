/*
 * Handles a popup tap by asking the web page to navigate to the popup's landing URL and then
 * recording the click.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.model.entity.AOPopup
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class PopupClickLambda2(private val context: WebBaseActivity) :
    (Int, AOPopup) -> Unit {
    override fun invoke(position: Int, popup: AOPopup) {
        // Sends group navigation, action openUrl, with params like
        // {"from":"popup","url":<landingUrl>}, so the page can tell popup navigation from other
        // sources.
        context.requestEvent(
            group = "navigation",
            action = "openUrl",
            params = buildJsonObject {
                put(
                    key = "from",
                    value = "popup"
                )
                put(
                    key = "url",
                    value = popup.landingUrl
                )
            },
        )
        // Tracking runs after the navigation request, and the tapped position is passed through
        // unchanged.
        context.webViewModel.trackPopupClick(position, popup)
    }
}
