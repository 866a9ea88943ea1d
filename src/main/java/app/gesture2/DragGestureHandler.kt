/*
 * Sets up drag handling for the bottom sheet inside a pointer input scope. Each run builds one
 * change tracker and shares it with the hide, settle and drag-change callbacks, so all of them
 * work from the same pointer history. It then hands those callbacks, plus a cancel callback, to
 * handleDragGestures.
 */
package app.gesture2

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.slider.BottomSheetState
import app.slider.SheetAnimationAction
import s1.GiftClickFunction
import s1.handleDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.text.input.internal.ChangeTracker
import kotlinx.coroutines.launch

class DragGestureHandler(
    private val sliderState: BottomSheetState
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Created per run, so each restart of the pointer input block starts with a fresh tracker.
        val changeTracker = ChangeTracker()
        val cancelAndHide = CancelAndHideAction(sliderState, changeTracker)
        val onSwipeSettle = SwipeSettleAction(sliderState, changeTracker)
        // On cancel the sheet is marked hidden and its current job, if any, is cancelled.
        val onDragCancel: () -> Unit = {
            sliderState.isVisible.value = false
            sliderState.job?.cancel()
            sliderState.job = coroutineScope = sliderState.scope.launch(block = )
        }
        val dragChange = DragChangeHandler(sliderState, changeTracker)
        handleDragGestures(GiftClickFunction(cancelAndHide, dragChange, onSwipeSettle, onDragCancel, null))
    }
}
