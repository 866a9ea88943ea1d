package app.live.ui;

import androidx.compose.ui.Modifier;

import app.coupon2.CalvaNoCoupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Replays CouponCard for one captured CalvaNoCoupon with its enabled flag, click callback and
 * modifier.
 */
public final class ItemToggleBinder implements Function2 {
    public final CalvaNoCoupon item;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;

    public ItemToggleBinder(CalvaNoCoupon item, boolean enabled, Function0 onClick, Modifier modifier, int flags) {
        this.item = item;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // RecomposeScopeImplKt.updateChangedFlags always gets 1 here; the constructor's flags do not affect it.
        CouponUiKt.CouponCard(this.item, this.enabled, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
