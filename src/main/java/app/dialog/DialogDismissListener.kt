/*
 * Runs on every dismissal, whether from a button, a cancel or the destroy observer. It detaches
 * the lifecycle observer and cancels the coroutine, which has no effect if a button already
 * resumed it.
 */
package app.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import app.media.findActivity
import kotlinx.coroutines.CancellableContinuation

class DialogDismissListener(
    private val dialogHost: CoroutineDialog,
    private val lifecycleObserver: DismissOnDestroyObserver,
    private val continuation: CancellableContinuation<Boolean>,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {

        (dialogHost.context.findActivity() as AppCompatActivity)
            .lifecycle
            .removeObserver(lifecycleObserver)

        continuation.cancel(cause = null)
    }
}
