/*
 * Handles a JavaScript alert from the web view. It stores the JsResult on the activity and shows a
 * dialog whose OK button reports CONFIRM.
 */
package co.vellezo.offerwall.base.ui

import android.webkit.JsResult
import androidx.lifecycle.Lifecycle
import co.vellezo.offerwall.common.log.AOLogger

internal class ShowJsAlertLambda(private val activity: WebBaseActivity) : (String, JsResult) -> Boolean {
    override fun invoke(message: String, result: JsResult): Boolean {
        activity.apply {
            // The result is stored first, so handleDialogResult has the pending result whichever
            // branch below runs.
            this.pendingResult = result

            val alert = AODialogFragment(
                this,
                AlertDialogConfigurer(
                    ctx = this,
                    message = message,
                    okCallback = ConfirmDialogAction(this)
                )
            )

            // On a destroyed or finishing activity the dialog is not shown, and CANCEL is reported
            // at once.
            when {
                this.lifecycle.currentState == Lifecycle.State.DESTROYED -> {
                    AOLogger.w("activity is Lifecycle destroyed")
                    handleDialogResult(DialogResult.CANCEL)
                }
                this.isFinishing -> {
                    AOLogger.w("activity is isFinishing")
                    handleDialogResult(DialogResult.CANCEL)
                }
                else -> alert.show()
            }
            // Returns true in every branch, including the cancelled ones.
            return true
        }
    }
}
