/*
 * Reacts to in-app update install states. While the update downloads it shows a progress dialog.
 * Once the download completes it closes the dialog, unregisters the host's listener and asks the
 * host to prompt for installation. It ignores every other status.
 */
package app.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.dialog.actions.UiEffectHandler
import app.navigation.DialogEffect
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ProgressDialogHandler(private val host: AppUpdateManager) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        val activity = host.activity
        val status = state.installStatus()
        when (status) {
            InstallStatus.DOWNLOADING -> {
                UiEffectHandler.showProgressDialog(activity, DialogEffect.ShowLoadingEvent())
            }

            InstallStatus.DOWNLOADED -> {
                // 다운로드가 끝나면 진행 다이얼로그를 닫는다.
                val hostActivity = activity as? AppCompatActivity
                // The dialog is found by the "PROGRESS_DLG" tag. dismissAllowingStateLoss also
                // works after the activity's state has been saved.
                val fragment = hostActivity?.supportFragmentManager?.findFragmentByTag("PROGRESS_DLG")
                (fragment as? DialogFragment)?.dismissAllowingStateLoss()
                host.appUpdateManager.unregisterListener(host.installStateListener)
                // The prompt runs only on an activity that is neither finishing nor destroyed,
                // inside a new main-thread scope.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    MainScope().launch { host.installPrompt() }
                }
            }
        }
    }
}
