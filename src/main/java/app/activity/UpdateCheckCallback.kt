package app.activity

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Reports the store's update info to [callback], with true when an update of the app is available.
 */
internal class UpdateCheckCallback(
    private val host: AppUpdateManager,
    private val callback: (AppUpdateInfo?, Boolean) -> Unit,
) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        callback(info, info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
    }
}
