/*
 * Handles the positive button by resuming the waiting show() with true, then dismissing unless
 * dismissOnPositive is off.
 */
package app.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class PositiveButtonListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val host: CoroutineDialog,
    private val dialogRef: Ref.ObjectRef<AlertDialog>
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Needed because the dialog can stay open and be clicked again, and a second resume throws
        // IllegalStateException.
        if (continuation.isActive) {
            continuation.resume(true)
        }

        if (host.dismissOnPositive) {
            dialogRef.element!!.dismiss()
        }
    }
}
