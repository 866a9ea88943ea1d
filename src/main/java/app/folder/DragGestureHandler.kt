/*
 * Installs the long-press drag detector for reorderable list items and ties its four callbacks to
 * one ReorderableLazyListState. DragStartHandler receives the start and DragChangeHandler receives
 * each movement. DragEndReference and DragCancelReference reset the drag state in the same way, so
 * ending and cancelling a drag leave identical state. OverscrollScroll is the coroutine body that
 * DragChangeHandler launches to scroll the list during a drag.
 */
package app.folder

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.ui.ReorderableLazyListState
import kotlin.jvm.internal.FunctionReferenceImpl

public class DragGestureHandler(
    public val reorderState: ReorderableLazyListState,
    public val onDragStarted: () -> Unit,
    public val visibleRange: androidx.compose.runtime.MutableState<IntRange>,
    public val autoScrollJob: androidx.compose.runtime.MutableState<kotlinx.coroutines.Job?>,
    public val scope: kotlinx.coroutines.CoroutineScope,
) : PointerInputEventHandler {
    public override suspend fun androidx.compose.ui.input.pointer.PointerInputScope.invoke() {
        val state = reorderState
        // Both references are built with the state as receiver; their invoke bodies below are what
        // run, and the lambdas passed on adapt them to Unit-returning callbacks.
        val onDragEnd = DragEndReference(
            0,
            state,
            ReorderableLazyListState::class.java,
            "onDragInterrupted",
            "onDragInterrupted()V",
            0
        )
        val onDragCancel = DragCancelReference(
            0,
            state,
            ReorderableLazyListState::class.java,
            "onDragInterrupted",
            "onDragInterrupted()V",
            0
        )
        val onDragStart = DragStartHandler(onDragStarted, state, visibleRange)
        val onDrag = DragChangeHandler(state, this, autoScrollJob, scope)
        detectDragGesturesAfterLongPress(onDragStart, { onDragEnd() }, { onDragCancel() }, onDrag)
    }

    public class DragEndReference(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
        /**
         * Clears draggedDistance, the current index and the dragging item, then cancels
         * overscrollJob if one is set; a null job is left alone.
         */
        public override fun invoke() {
            val state = this.receiver as ReorderableLazyListState
            state.draggedDistance.floatValue = 0.0f
            state.currentIndexOfDraggedItem.value = null
            state.draggingItem.value = null
            val job = state.overscrollJob.value as kotlinx.coroutines.Job?
            if (job != null) {
                job.cancel(null)
            }
        }
    }

    public class DragCancelReference(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
        public override fun invoke() {
            val state = this.receiver as ReorderableLazyListState
            state.draggedDistance.floatValue = 0.0f
            state.currentIndexOfDraggedItem.value = null
            state.draggingItem.value = null
            val job = state.overscrollJob.value as kotlinx.coroutines.Job?
            if (job != null) {
                job.cancel(null)
            }
        }
    }

    public class OverscrollScroll(
        public val reorderState: ReorderableLazyListState,
        public val amount: Float,
    ) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        /**
         * scrollBy suspends until the list has consumed the scroll; a positive amount moves toward
         * the end of the list and a negative one toward the start.
         */
        public override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            val listState = reorderState.listState
            listState.scrollBy(amount)
        }
    }
}
