/*
 * Ends a rehearsal on the server, logs its duration before clearing the start time, then reloads
 * the campaign in a new coroutine. On a ResponseException it restores the ReadyState passed in,
 * undoing the caller's READY status, and shows an error dialog.
 */
package app.livebroadcast

import com.garlatec.android.util.exception.ResponseException
import app.navigation.UiEvent
import kotlinx.coroutines.launch

internal suspend fun LiveBroadcastViewModel.endRehearsal(readyState: CampaignState.ReadyState) {
    try {
        broadcastRepository.endBroadcast(campaignSno)
        logEndBroadcast(true)
        liveStartedAtState.value = null
        screenContext.launch {
            CampaignLoader(this@endRehearsal).load()
        }
    } catch (e: ResponseException) {
        campaignState.value = readyState
        emit(
            UiEvent.ErrorDialogEvent(
                throwable = e,
                message = "리허설 종료에 실패했습니다"
            )
        )
    }
}
