/*
 * Takes a DragScope, which it only casts, and returns Unit; both states are captured at
 * construction, and the job it cancels is the one SwipeSettleAction stores in
 * BottomSheetState.job.
 */
package app.gesture2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.coroutines.context.CancellableJob;
import androidx.compose.foundation.gestures.DragScope;
import androidx.compose.material3.SheetState;
import app.slider.BottomSheetState;

// Resets tracking, stops any running settle job and marks the sheet visible.
public final class CancelAndHideAction implements Function1 {
    public final SheetState sheetState;
    public final BottomSheetState swipeState;

    public CancelAndHideAction(BottomSheetState swipeState, SheetState sheetState) {
        this.sheetState = sheetState;
        this.swipeState = swipeState;
    }

    @Override
    public final Object invoke(Object it) {
        // The cast throws ClassCastException if the argument is anything other than a DragScope.
        DragScope dragEvent = (DragScope)it;
        this.sheetState.reset();
        BottomSheetState state = this.swipeState;
        CancellableJob job = state.job;
        if (job != null) {
            // The stored settle job is stopped before the sheet is marked visible again; a null
            // job means none is stored, and nothing is cancelled.
            job.cancel(null);
        }
        state.isVisible.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
