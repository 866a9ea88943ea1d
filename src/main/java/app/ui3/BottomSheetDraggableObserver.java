/*
 * Function1 that copies each Boolean it receives into the L field of the recommend sheet's
 * BottomSheetBehavior, then returns Unit.
 */
package app.ui3;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomSheetDraggableObserver implements Function1 {
    public final RecommendBottomSheetFragment sheet;

    public BottomSheetDraggableObserver(RecommendBottomSheetFragment recommendBottomSheetFragment) {
        this.sheet = recommendBottomSheetFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean boolValue = ((Boolean) obj).booleanValue();
        BottomSheetBehavior bottomSheetBehavior = this.sheet.sheetBehavior;
        // If the sheet has no behavior yet, the value is not applied and no error is raised.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.L = boolValue;
        }
        return Unit.INSTANCE;
    }
}
