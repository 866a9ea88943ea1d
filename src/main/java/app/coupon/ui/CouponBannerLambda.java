package app.coupon.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CouponBannerLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;


    /**
     * Of the two ints, only the second is stored. It is passed on as the last argument to
     * renderViewAll.
     */
    public CouponBannerLambda(int variable, int changed, Modifier modifier) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) (Integer) changed).intValue();
        // The stored value goes through unchanged as the last argument, after the composer and the
        // RecomposeScopeImplKt.updateChangedFlags result built from the constant 1.
        DownloadableCouponsKt.renderViewAll(modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), this.changed);
        return Unit.INSTANCE;
    }
}
