/*
 * Stores two ints and replays ControlBarKt.showViewerCount with the given Composer. primary is its
 * first argument, and secondary, with bit 0 set, feeds updateChangedFlags.
 */
package app.live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PairContentBinder implements Function2 {
    public final int primary;
    public final int secondary;

    public PairContentBinder(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Example: a secondary of 6 is sent as 7, while an odd secondary such as 5 is sent
        // unchanged.
        ControlBarKt.showViewerCount(this.primary, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondary | 1));
        return Unit.INSTANCE;
    }
}
