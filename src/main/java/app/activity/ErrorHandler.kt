/*
 * Turns a failure into user feedback: known server errors become an alert screen, a dialog or a
 * toast, network failures become fixed toasts, and anything else is logged and passed to an
 * optional fallback. handle picks one branch by the throwable's type, after first unwrapping an
 * IllegalRequestException to its cause. For server errors that carry an alert detail it calls
 * showAlert, which launches an alert screen and builds a CoroutineDialog only when no activity
 * answers the intent.
 */
package app.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.dialog.CoroutineDialog
import app.dialog.DialogNegativeListener
import app.dialog.DialogPositiveListener
import app.navigation.NavigationRequest
import com.garlatec.android.util.exception.IllegalRequestException
import com.garlatec.android.util.exception.ResponseKnownException
import com.garlatec.android.util.exception.RestError
import com.garlatec.android.util.exception.UserCancelException
import com.garlatec.android.R
import lifecycle.ActivityTracker
import logging.ErrorLogger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object ErrorHandler {

    /**
     * The custom handler gets the error code, title and message and returns true to claim the
     * error; any other result, or no handler, lets the default display run.
     */
    fun handle(
        context: Context,
        throwable: Throwable,
        customErrorHandler: ((String?, String?, String?) -> Boolean)? = null,
        customFallbackHandler: (() -> Unit)? = null
    ) {
        val unstableServerToastId = R.string.arch_toast_unstable_server
        val cause = throwable.cause
        when {
            // The when stops at its first matching branch, so the unwrap has to come first; an
            // IllegalRequestException with no cause is not unwrapped and goes on to the later
            // checks.
            throwable is IllegalRequestException && cause != null -> handle(
                context,
                cause,
                customErrorHandler,
                customFallbackHandler
            )
            throwable is UserCancelException -> {
                //do nothing
            }
            throwable is ResponseKnownException -> {
                // A 500 always shows the unstable-server toast and never consults the custom
                // handler, even when a detail is present.
                if (throwable.statusCode == 500) {
                    ToastPresenter(context).showToast(unstableServerToastId)
                } else if (customErrorHandler?.invoke(
                        throwable.detail?.code,
                        throwable.detail?.title,
                        throwable.detail?.message
                    ) != true
                ) {
                    // run yields the Unit of the inner when, which is never null, so the fallback
                    // after the elvis runs only when detail is null; for example a 404 with no
                    // detail and a handler returning false reaches the fallback.
                    throwable.detail?.run {
                        when (type) {
                            RestError.TYPE.ALERT -> {
                                showAlert(context, this)
                            }
                            RestError.TYPE.TOAST -> {
                                ToastPresenter(context).showToast(message = message)
                            }
                            null -> {
                                ToastPresenter(context).showToast(message = message)
                            }
                        }
                    } ?: customFallbackHandler?.invoke()
                }
            }
            throwable is ConnectException || throwable is SocketTimeoutException -> {
                ToastPresenter(context).showToast(unstableServerToastId)
            }
            throwable is UnknownHostException -> {
                ToastPresenter(context).showToast(R.string.arch_toast_unstable_environment)
            }
            else -> {
                ErrorLogger.instance.e(throwable)
                customFallbackHandler?.invoke()
            }
        }
    }

    private fun showAlert(context: Context, restError: RestError) {
        // Launching the alert screen needs an Activity; when the context is not one and no current
        // activity is tracked, the message is shown as a toast and nothing more happens.
        val activity = context as? Activity
            ?: ActivityTracker.currentActivity?.get()
            ?: return ToastPresenter(context).showToast(message = restError.message)

        try {
            activity.startActivity(
                NavigationRequest(
                    action = "com.meltatec.intent.action.PRIMARY_ALERT",
                    extras = mapOf(
                        "title" to restError.title,
                        "message" to restError.message,
                        "should_update" to restError.shouldUpdate

                    )
                ).toIntent(activity)
            )
            // Runs after startActivity so the fade replaces the default transition of the screen
            // just launched.
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } catch (e: ActivityNotFoundException) {
            // The alert screen could not be started, so the alert is shown as a dialog instead
            val defaultDialog = CoroutineDialog(activity).apply {
                dialogBuilder.setTitle(restError.title)
                setMessage(restError.message)
                setPositiveButton(R.string.arch_presentation_ui_dialog_ok)
                buttonColor = R.color.arch_presentation_ui_dialog_btn_color_default
                setCancelable(true)
            }

            // AlertDialog buttons can only be fetched after show(), so colours and click listeners
            // are applied here, each listener wrapping both the CoroutineDialog and the shown
            // dialog.
            val dialog = defaultDialog.dialogBuilder.show()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .applyButtonColor(defaultDialog.buttonColor).also { button ->
                    button.setOnClickListener(
                        DialogPositiveListener(defaultDialog, dialog)
                    )
                }
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .applyButtonColor(defaultDialog.buttonColor).also { button ->
                    button.setOnClickListener(
                        DialogNegativeListener(defaultDialog, dialog)
                    )
                }
        }
    }

    /**
     * Returns the same button for chaining; a null colour resource leaves the current text colour
     * as it is.
     */
    private fun Button.applyButtonColor(colorRes: Int?): Button = apply {
        if (colorRes != null) {
            setTextColor(ContextCompat.getColor(context, colorRes))
        }
    }
}
