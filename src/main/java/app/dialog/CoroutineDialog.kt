/*
 * Shows a Material alert dialog and suspends the caller until a button answers: positive resumes
 * with true, negative with false. Callers configure the shared dialogBuilder through the setters
 * before show(). show() then attaches cancel and dismiss listeners, displays the dialog, and
 * replaces each button's click listener, so dismissing is left to the dismissOn flags. A Ref
 * carries the created AlertDialog to the button listeners and to an observer that dismisses it
 * when the activity is destroyed. A cancel, a dismiss without a click, or a bad window token
 * cancels the coroutine instead of returning a value.
 */
package app.dialog

import android.content.Context
import android.view.WindowManager
import android.widget.Button
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.media.findActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class CoroutineDialog(val context: Context) {
    val dialogBuilder = MaterialAlertDialogBuilder(context)
    /**
     * When false, a positive click still resumes with true but leaves the dialog on screen.
     */
    var dismissOnPositive = true
    var dismissOnNegative = true

    suspend fun show() : Boolean = suspendCancellableCoroutine { continuation ->
        val dialogRef = Ref.ObjectRef<AlertDialog>()
        val lifecycleObserver = DismissOnDestroyObserver(dialogRef)

        (context.findActivity() as AppCompatActivity).lifecycle.addObserver(lifecycleObserver)

        dialogBuilder
            .setOnCancelListener(CancelContinuationListener(continuation))
            .setOnDismissListener(DialogDismissListener(dialogHost = this, lifecycleObserver, continuation))

        try {
            // A BadTokenException here, for example from a finishing activity, is turned into a
            // cancellation below.
            val dialog = dialogBuilder.show()
            dialogRef.element = dialog
            // Buttons exist only after show(), and both must have been set, or the !! throws.
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)!!
            setButtonColor(positiveButton, buttonColor)
            positiveButton.setOnClickListener(PositiveButtonListener(continuation, this, dialogRef))

            val negativeButton = dialogRef.element!!.getButton(AlertDialog.BUTTON_NEGATIVE)!!
            setButtonColor(negativeButton, buttonColor)
            negativeButton.setOnClickListener(NegativeButtonListener(continuation, this, dialogRef))
        } catch (e: WindowManager.BadTokenException) {
            val exception = CancellationException(e.toString())
            exception.initCause(e)
            continuation.cancel(cause = exception)
        }
    }

    /**
     * A color resource id applied to both buttons; it must be set before show().
     */
    var buttonColor: Int? = null

    fun setCancelable(status: Boolean) {
        dialogBuilder.setCancelable(status)
    }

    fun setMessage(message: String) {
        dialogBuilder.setMessage(message)
    }

    /**
     * The click listener is replaced in show(), so the label is all that is set here.
     */
    fun setPositiveButton(@StringRes textId: Int) {
        dialogBuilder.setPositiveButton(textId, null)
    }

    fun setNegativeButton(@StringRes textId: Int) {
        dialogBuilder.setNegativeButton(textId, null)
    }

    /**
     * A null id leaves the builder's icon unchanged.
     */
    fun setIcon(@DrawableRes iconId: Int?) {
        iconId?.let {
            dialogBuilder.setIcon(it)
        }
    }

    companion object {
        private fun setButtonColor(button: Button, colorRes: Int?) {
            if (colorRes != null) {
                button.setTextColor(ContextCompat.getColor(button.context, colorRes))
            }
        }
    }
}
