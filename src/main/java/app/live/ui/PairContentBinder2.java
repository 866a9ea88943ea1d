/*
 * Holds two ints and, on invoke, calls ControlBarKt.showViewerCount with primary and the Composer.
 * It passes secondary, with bit 0 set, through updateChangedFlags, just as PairContentBinder does.
 */
package app.live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PairContentBinder2 implements Function2 {
    public final int primary;
    public final int secondary;

    public PairContentBinder2(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // A secondary of 0 goes in as 1, and 1 stays 1; the value read from changedArg does not
        // enter the call.
        ControlBarKt.showViewerCount(this.primary, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondary | 1));
        return Unit.INSTANCE;
    }
}
