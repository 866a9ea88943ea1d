package app.activityresult2

import app.navigation.NavigationEvent
import kotlinx.coroutines.launch

// Runs after returning from sign-in: checks the notification setting, then reloads the list.
class ActivityResultListener (
    val viewModel: ElbeZoViewModel
){
    /**
     * runEffect returns before update() is called, so the reload starts only after the
     * notification check.
     */
    operator fun invoke() {
        viewModel.screenContext.launch {
            viewModel.screenContext.runEffect(
                NavigationEvent.NotificationCheck(notificationChecker = viewModel.notificationHelper::isNotificationEnabled)
            )

            viewModel.update()
        }
    }
}
