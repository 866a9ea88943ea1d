package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Replays DeletedCouponBanner; in that call the changed value comes first and the composer last.
 */
public final class ClickableContentBinder implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final int flags;

    public ClickableContentBinder(int flags, Modifier modifier, Function0 onClick) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Number) changedArg).intValue();
        // The low bit of flags is always set: flags 6 gives 7, and 7 stays 7.
        CouponSelectionKt.DeletedCouponBanner(m2_2.a(this.flags | 1), this.modifier, this.onClick, composer);
        return Unit.INSTANCE;
    }
}
