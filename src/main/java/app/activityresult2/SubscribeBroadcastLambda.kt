/*
 * Subscribes to a broadcast's notifications and reports the outcome. It reads whether device
 * notifications are enabled, sends that flag with the broadcast sno to updateBanner, then logs a
 * result and shows a dialog chosen by the returned action. On any exception it logs a system
 * error, passes the error to handleSubscribeError and returns before update.
 */
package app.activityresult2

import app.navigation.DialogEvent
import com.meltatec.feature.ably.domain.dto.garnerix.BroadcastNotificationSubscription
import com.meltatec.feature.ably.domain.dto.garnerix.ElbeZo

internal class SubscribeBroadcastLambda(
    private val viewModel: ElbeZoViewModel,
    private val broadcast: ElbeZo,
) {
    suspend operator fun invoke() {
        val notificationsEnabled = viewModel.notificationHelper.areNotificationsEnabled2()
        val subscription: BroadcastNotificationSubscription
        try {
            subscription = viewModel.garneRixRepository.updateBanner(broadcast.broadcastSno, notificationsEnabled)
        } catch (e: Exception) {
            viewModel.trackNotificationResult(broadcast, "SYSTEM_ERROR", notificationsEnabled)
            viewModel.handleSubscribeError(e, "알림을 설정하지 못했어요. 잠시 후 다시 시도해 주세요")
            return
        }
        // Only OPEN_NOTIFICATION_SETTINGS leads to the device-settings prompt, logged with a null
        // enabled flag; any other action, including an unknown one, counts as success.
        when (subscription.action) {
            "OPEN_NOTIFICATION_SETTINGS" -> {
                viewModel.trackNotificationResult(broadcast, "DEVICE_NOTIFICATION_DISABLED", null)
                viewModel.screenContext.emit(DialogEvent.AlertDialogEvent(title = "기기 알림 설정이 필요해요", message = "라이브가 시작될 때 알림을 받으려면 기기의 알림 설정 동의가 필요해요.", positiveText = "알림 설정 바로가기", negativeText = "취소", onResult = { confirmed ->
                    if (confirmed) viewModel.openNotificationSettings()
                }))
            }

            else -> {
                viewModel.trackNotificationResult(broadcast, null, notificationsEnabled)
                viewModel.screenContext.emit(DialogEvent.AlertDialogEvent(title = "알림 설정 완료!", message = "라이브가 시작되면 가장 먼저 알려드릴게요.\n최저가 경매 라이브를 기대해 주세요!", positiveText = "확인"))
            }
        }
        // Reached only after a successful call, whichever dialog was shown.
        viewModel.update()
    }
}
