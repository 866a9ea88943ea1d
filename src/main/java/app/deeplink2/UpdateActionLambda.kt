package app.deeplink2

import app.activity.AppUpdateManager

/**
 * The update snackbar's action: starts the app update through [host] with [requestCode].
 */
internal class UpdateActionLambda(
    private val host: AppUpdateManager,
    private val requestCode: Int,
) : () -> Unit {
    override fun invoke() {
        host.startUpdate(requestCode)
    }
}
