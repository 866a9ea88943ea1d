/*
 * Handles a tap on the AI fitting entry. If the loader's redirect path state holds a value, it
 * logs a click event and then follows the path's deeplink when there is one. Otherwise the tap is
 * ignored.
 */
package goodsdetail.ui

import affiliate.viewmodel.AiStudioRedirectLoader
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.navigation.NavigationRequest

internal class AiFittingClickHandler(private val receiver: AiStudioRedirectLoader) : () -> Unit {
    override fun invoke() {
        val controller = receiver.controller
        val path = receiver.representativeRedirectPath.state.value
        if (path != null) {
            // Map plus gives the right side priority, so the goods number replaces any same-key
            // entry from the path's analytics.
            val properties = path.logging?.analytics.orEmpty() +
                mapOf(AnalyticsParam.GOODS_SNO.pairWith(receiver.arguments.goods.sno.toString()))
            controller.tracker.logEvent(
                AnalyticsEvent.CLICK_AI_FITTING,
                properties = properties,
                ablyOnlyLog = path.logging?.ablyOnlyLog
            )
            path.deeplink?.let { deeplink ->
                controller.dispatchNavigation(NavigationRequest.fromDeeplink(deeplink))
            }
        }
    }
}
