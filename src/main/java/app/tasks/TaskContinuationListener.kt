/*
 * Bridges a Play services Task's completion to a suspended coroutine, and provides a popup
 * position provider for Compose.
 */
package app.tasks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class TaskContinuationListener<T>(
    private val continuation: CancellableContinuation<T>,
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        // Failure is checked before cancellation, so a task with an exception resumes with that
        // exception; cancel(null) makes the awaiting coroutine throw CancellationException.
        if (task.exception != null) {
            continuation.resumeWithException(task.exception!!)
            return
        } else if (task.isCanceled) {
            continuation.cancel(null)
            return
        }

        // Reached only for a successful, non-cancelled task.
        continuation.resume(task.result)
    }
}

internal class AnchorBottomPositionProvider(
    private val offsetState: MutableState<IntOffset>,
) : PopupPositionProvider {
    /**
     * Example: a stored offset of (10, 5) and an anchor bottom of 100 give (10, 83); the window
     * and popup sizes are ignored.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Keeps the stored x; y is the stored y measured from the anchor's bottom, 22 px up
        return offsetState.value.copy(y = offsetState.value.y + anchorBounds.bottom - 22)
    }
}
