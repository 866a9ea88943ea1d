package app.live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Same call as PairContentBinder: primary unchanged, secondary with its low bit set, e.g. 2
 * becomes 3.
 */
public final class PairContentBinder2 implements Function2 {
    public final int primary;
    public final int secondary;

    public PairContentBinder2(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Number) changedArg).intValue();
        ControlBarKt.showViewerCount(this.primary, m2_2.a(this.secondary | 1), composer);
        return Unit.INSTANCE;
    }
}
