/*
 * Holds coupon item actions, a modifier and an int. Each invoke with a composer and an Integer
 * calls DownloadableCouponsKt.renderDownloadableCoupons with them and derives the flags from the
 * stored int.
 */
package app.coupon.ui;

import androidx.compose.ui.Modifier;

import coupon.download2.CouponItemActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CouponLabelLambda implements Function2 {
    public final CouponItemActions state;
    public final Modifier modifier;
    /**
     * Comes from the constructor's caller and is read only in invoke, where it becomes the flag
     * argument.
     */
    public final int changed;

    public CouponLabelLambda(CouponItemActions state, Modifier modifier, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        ((Number) (Integer) intValue).intValue();
        // The stored value has its lowest bit set before RecomposeScopeImplKt.updateChangedFlags, for example 8 becomes 9.
        DownloadableCouponsKt.renderDownloadableCoupons(state, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
