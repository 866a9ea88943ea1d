/*
 * Wraps the Play Core in-app update client for one activity. Building it starts a one-off
 * update-info query and registers the install-state listener. A lifecycle callback removes that
 * listener when this same activity is destroyed. checkForUpdate reports through a callback that
 * takes the info (null on failure) and a Boolean. startUpdate runs that check with a handler built
 * from the request code, and immediateUpdate asks the client to install an update that has already
 * been downloaded.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.flow.MutableStateFlow

class AppUpdateManager(
    val activity: Activity,
) {

    /**
     * This is declared above appUpdateManager, so it is already built when the apply block below
     * registers it.
     */
    val installStateListener: ProgressDialogHandler = ProgressDialogHandler(this)

    /**
     * Inside apply, plain this is the Play client, so the qualified this@AppUpdateManager is used
     * to hand the wrapper to the callback.
     */
    val appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager = AppUpdateManagerFactory.create(activity).apply {
        appUpdateInfo.addOnSuccessListener(UpdateInfoCallback(this@AppUpdateManager))
        registerListener(installStateListener)
    }

    init {
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {
                // Identity check: when another activity is destroyed, the listener stays
                // registered.
                if (a === activity) {
                    appUpdateManager.unregisterListener(installStateListener)
                    // The callback removes itself, so it runs its cleanup at most once.
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                }
            }
        })
    }

    /**
     * Starts false.
     */
    val downloaded = MutableStateFlow(false)

    fun checkForUpdate(onUpdate: (AppUpdateInfo?, Boolean) -> Unit) {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(UpdateCheckCallback(this, onUpdate))
            .addOnFailureListener(FailureCallbackListener(onUpdate))
    }

    fun startUpdate(requestCode: Int) {
        // -- 업데이트 가능한지 확인
        checkForUpdate(PermissionResultHandler(this, requestCode))
    }

    /** Installs the update downloaded in the background now; the app restarts. */
    fun immediateUpdate() {
        appUpdateManager.completeUpdate()
    }

}
