package app.coupon.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

public final class CouponPlaceholderLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;


    /**
     * Only the second int is stored. It is passed raw as ViewAllButton's second argument.
     */
    public CouponPlaceholderLambda(int variable, int changed, Modifier modifier) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) (Integer) changed).intValue();
        // m2_2.a(1) comes first and the stored value second, the same order as CouponBannerLambda.
        DownloadedCouponsKt.ViewAllButton(m2_2.a(1), this.changed, modifier, (j_2) composer);
        return Unit.INSTANCE;
    }
}
