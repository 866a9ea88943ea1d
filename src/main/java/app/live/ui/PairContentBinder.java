package app.live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Replays showViewerCount; primary goes out unchanged, secondary with its low bit set, e.g. 0
 * becomes 1.
 */
public final class PairContentBinder implements Function2 {
    public final int primary;
    public final int secondary;

    public PairContentBinder(int primary, int secondary) {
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
