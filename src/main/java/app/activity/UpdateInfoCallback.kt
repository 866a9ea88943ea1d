package app.activity

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus

/**
 * The first update info the manager gets: an update that finished downloading earlier marks the
 * manager as downloaded.
 */
internal class UpdateInfoCallback(private val host: AppUpdateManager) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            host.downloaded.value = true
        }
    }
}
