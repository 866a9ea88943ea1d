package app.activity

import update.PermissionGrant
import kotlin.jvm.functions.Function2

class PermissionResultHandler(
    private val host: AppUpdateManager,
    private val requestCode: Int
) : Function2<PermissionGrant?, Boolean, Unit> {
    override fun invoke(request: PermissionGrant?, approved: Boolean) {
        val activity = host.activity
        // An approved grant that is null does nothing. A refusal opens the store page for this
        // app's own package.
        if (approved) {
            request?.let {
                host.appUpdateManager.startUpdateFlow(it, requestCode, activity)
            }
        } else {
            IntentLauncher.openPlayStore(activity, activity.packageName)
        }
    }

}
