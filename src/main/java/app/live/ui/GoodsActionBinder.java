/*
 * Captures all nine arguments of a ControlBarKt.showControls call and replays that call whenever
 * invoke supplies a Composer. The arguments are an enabled flag, two counts, four callbacks, a
 * modifier and flags. Before they go through updateChangedFlags, the stored flags get their low
 * bit set, so the replay never passes flags with bit 0 clear.
 */
package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GoodsActionBinder implements Function2 {
    public final boolean enabled;
    public final int count;
    public final int totalCount;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Modifier modifier;
    public final int flags;

    /**
     * Constructor order matches showControls' argument order, so each field lands in the same
     * position when it is replayed.
     */
    public GoodsActionBinder(boolean enabled, int count, int totalCount, Function0 onClick, Function0 onLongClick, Function0 onDismiss, Function0 onRetry, Modifier modifier, int flags) {
        this.enabled = enabled;
        this.count = count;
        this.totalCount = totalCount;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Example: stored flags of 48 become 49 before updateChangedFlags. The number read from
        // changedArg plays no part in the call.
        ControlBarKt.showControls(this.enabled, this.count, this.totalCount, this.onClick, this.onLongClick, this.onDismiss, this.onRetry, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
