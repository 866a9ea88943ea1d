package app.activity

import android.app.Activity
import appupdate.PermissionGrant
import appupdate.UpdateClient
import appupdate.UpdateClientFactory
import kotlinx.coroutines.flow.MutableStateFlow

class AppUpdateManager(
    val activity: Activity,
) {

    /**
     * This is declared before appUpdateManager so it is already initialised when registerListener
     * receives it.
     */
    val installStateListener: ProgressDialogHandler = ProgressDialogHandler(this)

    /**
     * Constructing this class immediately requests update info and registers the install listener.
     */
    val appUpdateManager: UpdateClient = UpdateClientFactory.create(activity).apply {
        requestUpdateInfo().addOnSuccessListener(UpdateInfoCallback(this@AppUpdateManager))
        registerListener(installStateListener)
    }

    val downloaded = MutableStateFlow(false)

    /**
     * Both success and failure report through onUpdate.
     */
    fun checkForUpdate(onUpdate: (PermissionGrant?, Boolean) -> Unit) {
        appUpdateManager.requestUpdateInfo()
            .addOnSuccessListener(UpdateCheckCallback(this, onUpdate))
            .addOnFailureListener(FailureCallbackListener(onUpdate))
    }

    fun startUpdate(requestCode: Int) {
        // -- 업데이트 가능한지 확인
        checkForUpdate(PermissionResultHandler(this, requestCode))
    }

}
