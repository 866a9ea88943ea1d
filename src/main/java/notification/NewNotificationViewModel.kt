/*
 * Tells whether the user has an unseen notification by comparing the user's lastNotifiedAt with
 * the time from the notification source, starting at false until both flows emit.
 */
package notification

import app.auth2.UserRepositoryHolder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.repository.TimeSource2
import screen.ScreenContext
import screen.ScreenViewModel

/**
 * 새로운 알림 ViewModel
 */
class NewNotificationViewModel(
    getUserFlow: UserRepositoryHolder,
    notificationRepository: TimeSource2,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {
    /** 유저 데이터 flow */
    val userFlow = getUserFlow.userRepository.observeUser()
    /** 알림 시각 flow */
    val notifiedAtFlow = notificationRepository.dataSource
    /**
     * 새로운 알림이 있는지 여부
     */
    val hasNewNotification: StateFlow<Boolean> = userFlow.map { it.lastNotifiedAt }
        .combine(notifiedAtFlow) { lastNotifiedAt, notifiedAt ->
            if (lastNotifiedAt != null && notifiedAt != null) {
                // Equal times count as seen, because after is strict.
                lastNotifiedAt.after(notifiedAt)
            } else {
                // When either side is null, this is true only when a notification exists but no
                // time was recorded.
                notifiedAt == null && lastNotifiedAt != null
            }
        }.stateIn(screenContext, SharingStarted.Eagerly, false)
}
