package app.coupon.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

public final class CouponBannerLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;


    /**
     * Of the two ints, only the second is stored. It is passed on as the second argument to
     * renderViewAll.
     */
    public CouponBannerLambda(int variable, int changed, Modifier modifier) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) (Integer) changed).intValue();
        // The stored value goes through unchanged, while the m2_2.a result, built from the
        // constant 1, is the first argument.
        DownloadableCouponsKt.renderViewAll(m2_2.a(1), this.changed, modifier, (j_2) composer);
        return Unit.INSTANCE;
    }
}
