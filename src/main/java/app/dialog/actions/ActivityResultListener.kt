package app.dialog.actions

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import app.navigation.NavigationEvent

class ActivityResultListener(
    private val state: NavigationEvent.NotificationPermission.PermissionRequest3,
) : ActivityResultCallback<ActivityResult> {
    /**
     * The ActivityResult is never read; the offered value comes from state.isNotificationEnabled() instead.
     */
    override fun onActivityResult(result: ActivityResult) {
        state.offer(state.isNotificationEnabled())
    }
}
