/*
 * Cancels the waiting coroutine with no cause when the dialog is cancelled, so a cancel yields
 * neither true nor false.
 */
package app.dialog

import android.content.DialogInterface
import kotlinx.coroutines.CancellableContinuation

class CancelContinuationListener(
    private val continuation: CancellableContinuation<Boolean>,
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        continuation.cancel(cause = null)
    }
}
