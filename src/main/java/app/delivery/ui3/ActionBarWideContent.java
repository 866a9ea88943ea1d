/*
 * Captures the arguments of SampleReviewUi.SampleReviewTitleRow, two ints, a Function0, a Modifier
 * and changed flags, so that the Compose runtime can replay that row on its own by calling invoke
 * with a Composer.
 */
package app.delivery.ui3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ActionBarWideContent implements Function2 {
    public final int ActionSlotsBarLayout;
    public final Modifier onClick;
    public final Function0 onShareClick;
    public final int changedFlags;
    public final int titleRes;

    public ActionBarWideContent(int titleRes, int ActionSlotsBarLayout, Function0 onShareClick, Modifier onClick, int changedFlags) {
        this.titleRes = titleRes;
        this.ActionSlotsBarLayout = ActionSlotsBarLayout;
        this.onShareClick = onShareClick;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // SampleReviewTitleRow takes the flags third, ahead of the Modifier and callback, so
        // argument order differs from both the constructor and the fields. The flags get the force
        // bit set, and the runtime's changed value is ignored.
        SampleReviewUi.SampleReviewTitleRow(this.titleRes, this.ActionSlotsBarLayout, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.onClick, this.onShareClick, (Composer) composer);
        return Unit.INSTANCE;
    }
}
