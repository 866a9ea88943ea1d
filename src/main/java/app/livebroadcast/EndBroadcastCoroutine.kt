/*
 * Ends a live broadcast on the server for campaignSno, logs it, and marks a ready campaign ENDED.
 * On success and on a ResponseException it finishes with a ResultEvent, so the screen closes
 * either way; a failure shows an error dialog first.
 */
package app.livebroadcast

import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoStatus
import com.garlatec.android.util.exception.ResponseException
import app.navigation.ResultEvent
import app.navigation.UiEvent
import kotlinx.coroutines.flow.update

internal suspend fun LiveBroadcastViewModel.endBroadcast() {
    try {
        broadcastRepository.endBroadcast(campaignSno)
        logEndBroadcast(false)
        // Only a ReadyState is changed; any other state passes through unchanged.
        campaignState.update { state ->
            if (state is CampaignState.ReadyState) {
                state.copy(campaign = state.campaign.copy(liveStatus = CalvaNoStatus.ENDED))
            } else {
                state
            }
        }
        emit(ResultEvent(null))
    } catch (e: ResponseException) {
        emit(
            UiEvent.ErrorDialogEvent(
                throwable = e,
                message = "방송 종료에 실패했습니다"
            )

        )

        emit(ResultEvent(null))
    }
}
