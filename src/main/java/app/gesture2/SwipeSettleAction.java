/*
 * Chooses between calling onDismiss and animating the sheet back, based on the current drag offset
 * and the y component of SheetState.calculate. The return branch clears isVisible, cancels any
 * stored job and stores the new SheetAnimationAction job so a later CancelAndHideAction can cancel
 * it.
 */
package app.gesture2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.coroutines.context.CancellableJob;
import kotlinx.coroutines.BuildersKt;
import geometry.Offset2;
import geometry.OffsetFactory;
import androidx.compose.material3.SheetState;
import app.slider.BottomSheetState;
import app.slider.SheetAnimationAction;

// Dismisses the sheet when it was dragged or flung far enough, otherwise animates it back.
public final class SwipeSettleAction implements Function0 {
    public final BottomSheetState swipeState;
    public final SheetState sheetState;

    public SwipeSettleAction(BottomSheetState swipeState, SheetState sheetState) {
        this.swipeState = swipeState;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        long maxVelocity = OffsetFactory.of(Float.MAX_VALUE, Float.MAX_VALUE);
        float v = Offset2.getY(this.sheetState.calculate(maxVelocity));
        BottomSheetState hoistedThis = this.swipeState;
        float swipeOffset = hoistedThis.offset.floatValue();
        float dismissThreshold = hoistedThis.minOffset * 0.15F;
        float negAtCollapsedBoundary = -hoistedThis.maxOffset;
        // Dismiss needs offset > 0, v > -maxOffset, and either offset >= 15% of minOffset or v >=
        // maxOffset; e.g. with minOffset 1000 and maxOffset 500, offset 200 with v 0 dismisses,
        // while offset 100 with v 0 animates back.
        if (!(swipeOffset <= 0.0F || v <= negAtCollapsedBoundary || !(swipeOffset >= dismissThreshold) && !(v >= hoistedThis.maxOffset))) {
            hoistedThis.onDismiss.invoke();
        } else {
            hoistedThis.isVisible.setValue(Boolean.FALSE);
            CancellableJob job = hoistedThis.job;
            if (job != null) {
                job.cancel(null);
            }

            // The null context and start arguments with mask 3 leave launch's defaults in place.
            hoistedThis.job = kotlinx.coroutines.BuildersKt.launch$default(hoistedThis.scope, null, null, new SheetAnimationAction(hoistedThis, null), 3, null);
        }
        return Unit.INSTANCE;
    }
}
