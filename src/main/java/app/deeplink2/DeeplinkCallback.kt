package app.deeplink2

import android.view.View
import app.factory.MessageDialog
import app.activity.ToastPresenter
import app.activity.showSnackbar
import app.context.findActivity
import app.snackbar.AppSnackbar
import com.garlatec.android.R
import com.garlatec.android.util.InvalidDeepLinkException

/**
 * Handles the result of a deep link check: offers an app update when the flag is set,
 * otherwise logs the link as invalid and shows an error dialog.
 */
internal class DeeplinkCallback(
    private val mActivity: androidx.appcompat.app.AppCompatActivity,
    private val mDeepLink: String,
    private val mToastPresenter: ToastPresenter
) : Function2<g20.a_2, Boolean, Unit> {
    /**
     * Only the flag picks the branch: true offers the update snackbar, false logs the link and
     * shows the error dialog.
     */
    override fun invoke(result: g20.a_2, aBoolean: Boolean) {
        if (aBoolean) {
            val view = mActivity.findActivity().findViewById<View>(android.R.id.content)
            // The snackbar is anchored to the content root of the activity resolved from
            // mActivity.
            AppSnackbar.showSnackbar(
                view!!,
                mActivity,
                mActivity.getString(R.string.update_contents),
                actionTextRes = R.string.arch_update,
                onAction = UpdateActionLambda(mToastPresenter, 0)
            )
        } else {
            // The exception carries the rejected link so the log shows which one failed.
            timber.log.Timber.e(InvalidDeepLinkException(mDeepLink))
            MessageDialog(mActivity).show(R.string.error_title)
        }
    }
}
