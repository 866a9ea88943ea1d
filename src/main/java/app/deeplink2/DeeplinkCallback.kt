/*
 * Reports the outcome of a deep link check: when the Boolean passed to invoke is true, a snackbar
 * on the activity's content view offers an update through UpdateActionLambda; otherwise the link
 * is logged and an error dialog is shown.
 */
package app.deeplink2

import android.view.View
import app.factory.MessageDialog
import app.activity.AppUpdateManager
import app.media.ActivityFinder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garlatec.android.R
import com.garlatec.android.util.InvalidDeepLinkException

/**
 * Handles the result of a deep link check: offers an app update when the flag is set,
 * otherwise logs the link as invalid and shows an error dialog.
 */
internal class DeeplinkCallback(
    private val mActivity: androidx.appcompat.app.AppCompatActivity,
    private val mDeepLink: String,
    private val mAppUpdateManager: AppUpdateManager
) : Function2<AppUpdateInfo?, Boolean, Unit> {
    override fun invoke(result: AppUpdateInfo?, aBoolean: Boolean) {
        if (aBoolean) {
            // If findActivity returns null, view is null and the !! below throws
            // NullPointerException before any snackbar appears.
            val view = ActivityFinder.findActivity(mActivity)?.findViewById<View>(android.R.id.content)
            MessageDialog.showSnackbar(
                view!!,
                mActivity,
                mActivity.getString(R.string.update_contents),
                actionResId = R.string.arch_update,
                onActionClick = UpdateActionLambda(mAppUpdateManager, 0)
            )
        } else {
            // The exception wraps the link string only for logging; it is never thrown.
            timber.log.Timber.e(InvalidDeepLinkException(mDeepLink))
            // The OK button has a null listener, so tapping it just dismisses the dialog.
            MaterialAlertDialogBuilder(mActivity)
                .setMessage(R.string.error_title)
                .setPositiveButton(R.string.arch_presentation_ui_dialog_ok, null)
                .show()
        }
    }
}
