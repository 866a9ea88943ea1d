/*
 * Starts the broadcast, then reloads the campaign without waiting, logs the start and calls
 * onStarted. On a ResponseException it shows an error dialog and skips onStarted. rehearsalState
 * is reset whatever the outcome.
 */
package app.livebroadcast

import com.garlatec.android.util.exception.ResponseException
import app.navigation.UiEvent
import kotlinx.coroutines.launch

internal class StartLiveLambda(
    private val viewModel: LiveBroadcastViewModel,
    private val isPublic: Boolean,
    private val title: String,
    private val onStarted: () -> Unit,
) {

    suspend operator fun invoke() {
        try {
            viewModel.broadcastRepository.startBroadcast(viewModel.campaignSno, isPublic)

            // The reload runs in its own coroutine, so onStarted doesn't wait for it.
            viewModel.screenContext.launch {
                CampaignLoader(viewModel).load()
            }
            viewModel.logStartBroadcast(type = viewModel.getBroadcastMode(), isRehearsal = isPublic)

            onStarted()
        } catch (e: ResponseException) {
            viewModel.emit(
                UiEvent.ErrorDialogEvent(
                    throwable = e,
                    message = "방송 시작에 실패했습니다",
                )
            )
        } finally {
            // This runs on success, on a ResponseException and on any other exception.
            viewModel.rehearsalState.value = false
        }
    }
}
