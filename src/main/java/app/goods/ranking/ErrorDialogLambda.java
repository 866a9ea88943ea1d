/*
 * Runs one of several unrelated actions chosen by caseIndex, which is fixed at construction,
 * against a target whose type must match that case or the cast fails.
 */
package app.goods.ranking;

import android.app.Activity;

import com.garlatec.android.ui.activity.error.ErrorActivity;
import com.facebook.imagepipeline.core.DiskCachesStoreFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui3.ShareSheetContent;
import app.constants3.ListScrollState;

public final class ErrorDialogLambda implements Function0 {
    public final int caseIndex;
    public final Object target;

    public ErrorDialogLambda(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Object target = this.target;
        switch (caseIndex) {
            case 0:
                // True only when the list holds more than two items: 3 gives true, 2 gives false.
                return Boolean.valueOf(((ListScrollState) target).getItemCount() > 2);
            case 1:
                return DiskCachesStoreFactory$diskCachesStore$2$1.d((DiskCachesStoreFactory) target);
            case 2:
                {
                    Activity activity = (ErrorActivity) target;
                    int stable = ErrorActivity.$stable;
                    // A missing STACK_TRACE extra yields an empty string instead of null.
                    String stack = activity.getIntent().getStringExtra("STACK_TRACE");
                    return (stack == null ? "" : stack);
                }
            // Every index other than 0, 1 and 2 lands here and dismisses the share sheet.
            default:
                ((ShareSheetContent) target).dismiss();
                return Unit.INSTANCE;
        }
    }
}
