/*
 * Backs the exchange bottom sheet driven by CompleteExploreMissionParams. It reads the params from
 * saved state and logs a view event on creation. On the button click it logs again and emits
 * navigation and result events through the inherited emit.
 */
package app.constants3

import androidx.lifecycle.SavedStateHandle
import screen.ScreenContext
import screen.ScreenViewModel
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
class CompleteExploreMissionViewModel(
    handle: SavedStateHandle,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    /**
     * Null when the saved state holds no "PARAMS" entry. In that case init logs nothing and
     * onClickMission returns at once.
     */
    val params: CompleteExploreMissionParams? = handle["PARAMS"]

    init {
        params?.let {
            screenContext.tracker.trackEventObjectWithDefaults(
                AnalyticsEvent.VIEW_EXCHANGE_BOTTOM_SHEET,
                params = mapOf(
                    AnalyticsParam.MISSION_TYPE.pairWith(params.missionType),
                    AnalyticsParam.HAS_AVAILABLE_MISSIONS.pairWith(params.hasAvailableMissionsToday)
                )
            )
        }
    }

    /**
     * The sheet's button: logs the click; when missions remain today, opens the mission deeplink.
     * The sheet closes either way (the result event). Without params nothing happens.
     */
    fun onClickMission() {
        val params = params ?: return
        val hasMissions = params.hasAvailableMissionsToday
        screenContext.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_EXCHANGE_BOTTOM_SHEET_CTA,
            47,
            mapOf(
                AnalyticsParam.MISSION_TYPE.pairWith(params.missionType),
                AnalyticsParam.HAS_AVAILABLE_MISSIONS.pairWith(hasMissions),
            )
        )
        // The deeplink request is emitted before the result event, so navigation goes out ahead of
        // the close.
        if (hasMissions) emit(NavigationRequest.fromDeeplink(params.deeplink))
        emit(ResultEvent(null))
    }
}
