/*
 * Turns off a broadcast's notifications by calling loadBanner with its sno, then logs the result
 * and calls update; on an exception it logs a system error, reports it through
 * handleSubscribeError and returns without updating.
 */
package app.activityresult2

import com.meltatec.feature.ably.domain.dto.garnerix.ElbeZo

internal class UnsubscribeBroadcastLambda(
    private val viewModel: ElbeZoViewModel,
    private val broadcast: ElbeZo,
) {
    suspend operator fun invoke() {
        val notificationHelper = viewModel.notificationHelper
        try {
            viewModel.garneRixRepository.loadBanner(broadcast.broadcastSno)
        } catch (e: Exception) {
            // The enabled flag is read at logging time on both paths, not once up front.
            viewModel.trackNotificationResult(broadcast, "SYSTEM_ERROR", notificationHelper.areNotificationsEnabled2())
            viewModel.handleSubscribeError(e, "알림을 끄지 못했어요. 잠시 후 다시 시도해 주세요")
            return
        }
        viewModel.trackNotificationResult(broadcast, null, notificationHelper.areNotificationsEnabled2())
        viewModel.update()
    }
}
