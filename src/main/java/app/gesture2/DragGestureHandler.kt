package app.gesture2

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.coroutines.context.CoroutineLauncher
import app.slider.BottomSheetState
import app.slider.SheetAnimationAction
import s1.GiftClickFunction
import s1.handleDragGestures
import t3.PointerInputScope
import u3.ChangeTracker

class DragGestureHandler(
    private val sliderState: BottomSheetState
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // One tracker per input session, shared by the drag handler and the settle and hide
        // actions.
        val changeTracker = ChangeTracker()
        val cancelAndHide = CancelAndHideAction(sliderState, changeTracker)
        val onSwipeSettle = SwipeSettleAction(sliderState, changeTracker)
        val onDragCancel: () -> Unit = {
            sliderState.isVisible.value = false
            sliderState.job?.cancel()
            sliderState.job = CoroutineLauncher.launch(
                coroutineScope = sliderState.scope,
                block = SheetAnimationAction(sliderState, null)
            )
        }
        val dragChange = DragChangeHandler(sliderState, changeTracker)
        handleDragGestures(GiftClickFunction(cancelAndHide, dragChange, onSwipeSettle, onDragCancel, null))
    }
}
