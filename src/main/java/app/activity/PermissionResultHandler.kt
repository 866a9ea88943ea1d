/*
 * Reacts to an update decision: approval with update info starts the update flow using
 * requestCode, and a refusal opens this package's Play Store page instead.
 */
package app.activity

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions

class PermissionResultHandler(
    private val host: AppUpdateManager,
    private val requestCode: Int
) : (AppUpdateInfo?, Boolean) -> Unit {
    override fun invoke(request: AppUpdateInfo?, approved: Boolean) {
        val activity = host.activity
        // If approval comes with null info, nothing happens.
        if (approved) {
            request?.let {
                host.appUpdateManager.startUpdateFlow(it, activity, AppUpdateOptions.defaultOptions(requestCode))
            }
        } else {
            IntentLauncher.openPlayStore(activity, activity.packageName)
        }
    }

}
