/*
 * Sends the selected skin's key as a result under selectable_skin_info_result; when no skin is
 * selected, nothing is sent.
 */
package ably.coupon.ui

import app.main.SelectableSkinViewModel
import app.navigation.ResultEvent

class SkinInfoResultAction(val receiver: SelectableSkinViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.selectedSkin.value?.let {
            receiver.sendResult(
                ResultEvent(
                    bundle = mapOf("selectable_skin_info_result" to it.key)
                )
            )
        }
    }
}
