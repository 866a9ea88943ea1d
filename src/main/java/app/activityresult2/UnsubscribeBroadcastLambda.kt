package app.activityresult2

import com.meltatec.feature.ably.domain.dto.garnerix.ElbeZo

internal class UnsubscribeBroadcastLambda(
    private val viewModel: ElbeZoViewModel,
    private val broadcast: ElbeZo,
) {
    suspend operator fun invoke() {
        val notificationHelper = viewModel.notificationHelper
        // On failure nothing is refreshed; update() runs only after success.
        try {
            viewModel.garneRixRepository.loadBanner(broadcast.broadcastSno)
        } catch (e: Exception) {
            // The permission state is read at tracking time, after the request.
            ElbeZoViewModel.trackNotificationResult(viewModel, broadcast, "SYSTEM_ERROR", notificationHelper.areNotificationsEnabled())
            ElbeZoViewModel.handleSubscribeError(viewModel, e, "알림을 끄지 못했어요. 잠시 후 다시 시도해 주세요")
            return
        }
        ElbeZoViewModel.trackNotificationResult(viewModel, broadcast, null, notificationHelper.areNotificationsEnabled())
        viewModel.update()
    }
}
