/*
 * Builds a no-argument click callback bound to a RecommendBottomSheetViewModel. On each call it
 * reads the current representative path and does nothing if that is null. Otherwise it logs a
 * CLICK_AI_FITTING event, then navigates through the path's deeplink when one exists.
 */
package app.ui3

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.main.RecommendBottomSheetViewModel
import app.navigation.NavigationRequest

typealias AiFittingRedirectClick = () -> Unit

fun AiFittingRedirectClick(
    receiver: RecommendBottomSheetViewModel
): AiFittingRedirectClick = {
    with(receiver) {
        with(coroutineDelegate) {
            representativePathState.flow.value?.let {
                with(retainedState) {
                    // The path's own params come first, so the goods number and entry point on the
                    // right replace any keys with the same name.
                    trackEventObject(
                        name = AnalyticsEvent.CLICK_AI_FITTING,
                        params = it.logging?.analytics.orEmpty() + mapOf(
                            AnalyticsParam.GOODS_SNO withValue goodsSno.toString(),
                            AnalyticsParam.ENTRY_POINT withValue sheetScreenName
                        ),
                        ablyOnly = it.logging?.ablyOnlyLog
                    )
                }

                it.deeplink?.let { deeplink ->
                    emit(NavigationRequest.fromDeeplink(deeplink))
                }
            }
        }
    }
}
