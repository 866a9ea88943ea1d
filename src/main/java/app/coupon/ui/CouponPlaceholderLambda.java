package app.coupon.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CouponPlaceholderLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;


    /**
     * Only the second int is stored. It is passed raw as ViewAllButton's last argument.
     */
    public CouponPlaceholderLambda(int variable, int changed, Modifier modifier) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) (Integer) changed).intValue();
        // The composer comes first, then RecomposeScopeImplKt.updateChangedFlags(1) and the stored value, the same order as CouponBannerLambda.
        DownloadedCouponsKt.ViewAllButton(modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), this.changed);
        return Unit.INSTANCE;
    }
}
