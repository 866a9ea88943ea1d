/*
 * Captures coupon list actions, a list of coupons, a modifier and an int. On invoke it passes them
 * with the given composer to DownloadedCouponsKt.MultiCouponLayout.
 */
package app.coupon.ui;

import androidx.compose.ui.Modifier;

import coupon.download2.CouponListActions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-runs DownloadedCouponsKt.MultiCouponLayout with the captured actions, coupon list and modifier.
 */
public final class DownloadedCouponListLambda implements Function2 {
    public final CouponListActions state;
    public final List coupons;
    public final Modifier modifier;
    public final int changed;

    public DownloadedCouponListLambda(CouponListActions state, List coupons, Modifier modifier, int changed) {
        this.state = state;
        this.coupons = coupons;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) (Integer) changed).intValue();
        // The stored changed has its lowest bit forced on before the flag call, so 2 becomes 3 and
        // 3 stays 3. The invoke argument plays no part.
        DownloadedCouponsKt.MultiCouponLayout(state, coupons, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
