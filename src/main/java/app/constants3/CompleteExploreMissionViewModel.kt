package app.constants3

import androidx.lifecycle.SavedStateHandle
import screen.ScreenContext
import screen.ScreenViewModel
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
class CompleteExploreMissionViewModel(
    handle: SavedStateHandle,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    /**
     * This is null when no "PARAMS" entry was saved. The screen then skips the view event.
     */
    val params: CompleteExploreMissionParams? = handle["PARAMS"]

    init {
        params?.let {
            // Sends the event once per ViewModel instance, with the mission type and whether
            // missions remain today.
            screenContext.tracker.trackEventObjectWithDefaults(
                AnalyticsEvent.VIEW_EXCHANGE_BOTTOM_SHEET,
                params = mapOf(
                    AnalyticsParam.MISSION_TYPE.pairWith(params.missionType),
                    AnalyticsParam.HAS_AVAILABLE_MISSIONS.pairWith(params.hasAvailableMissionsToday)
                )
            )
        }
    }
}
