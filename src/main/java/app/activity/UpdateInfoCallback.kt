package app.activity

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The first update info the manager gets: an update that finished downloading earlier is marked
 * downloaded and its install is offered at once (as ProgressDialogHandler does when a download
 * ends), while the activity is neither finishing nor destroyed.
 */
internal class UpdateInfoCallback(private val host: AppUpdateManager) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        if (info.installStatus() != InstallStatus.DOWNLOADED) return
        host.downloaded.value = true
        val activity = host.activity
        if (!activity.isFinishing && !activity.isDestroyed) {
            MainScope().launch { host.installPrompt() }
        }
    }
}
