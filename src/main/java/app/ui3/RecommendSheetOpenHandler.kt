/*
 * Runs when the recommend bottom sheet's action fires and branches on the view model's openType.
 * Each branch logs its analytics event first. CART then launches ShowRecommendedModalAction in the
 * screen context's coroutine scope. LIKE emits a navigation request to the folder detail deeplink,
 * carrying the folder sno.
 */
package app.ui3

import com.meltatec.feature.ably.domain.dto.RecommendBottomSheetOpenType
import app.main.RecommendBottomSheetViewModel
import app.main.ShowRecommendedModalAction
import app.navigation.NavigationRequest
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import kotlinx.coroutines.launch

class RecommendSheetOpenHandler(private val receiver: RecommendBottomSheetViewModel) : () -> Unit {
    override fun invoke() {
        with(receiver) {
            when (openType) {
                RecommendBottomSheetOpenType.CART -> {
                    screenContext.tracker.trackEventObjectWithDefaults(
                        AnalyticsEvent.CLICK_CART,
                        params = mapOf(AnalyticsParam.LANDING_FROM.withValue("RECOMMENDEDMODAL"))
                    )

                    // The action runs asynchronously, so invoke returns before it finishes.
                    screenContext.launch {
                        ShowRecommendedModalAction(receiver)()
                    }
                }

                RecommendBottomSheetOpenType.LIKE -> {
                    screenContext.tracker.trackEventObjectWithDefaults(
                        AnalyticsEvent.CLICK_FOLDER,
                        params = mapOf(
                            AnalyticsParam.FOLDER_SNO.withValue("${folderSno}"),
                            AnalyticsParam.LANDING_FROM.withValue("LIKEMODAL"),
                        )
                    )

                    emit(
                        NavigationRequest(
                            deeplink = "com.meltatec.intent.action.FOLDER_DETAIL",
                            extras = mapOf("folder_sno" to folderSno)
                        )
                    )
                }
            }
        }
    }
}
