package app.ui.badge;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.RecomposeScopeImplKt;

/**
 * Callback that re-runs TodayEmptyView with the captured click handler and modifier.
 */
public final class ClickLambda implements Function2 {
    public final Function0 onClick;
    public final d_2 modifier;
    public final int changedFlags;

    public ClickLambda(int changedFlags, d_2 modifier, Function0 onClick) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Here the flags come first, ahead of the modifier. Bit 1 is OR-ed into the stored value,
        // so 2 becomes 3.
        TodayEmptyViewKt.TodayEmptyView(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.modifier, this.onClick, composer);
        return Unit.INSTANCE;
    }
}
