package app.coupon.ui;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.ably.domain.dto.component.item.DownloadedCouponsItem;

import coupon.download2.CouponListActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-runs DownloadedCouponsKt.SingularCouponLayout with the captured actions, coupon and modifier, in
 * that order, each time it is called with a composer.
 */
public final class DownloadedCouponItemLambda implements Function2 {
    public final CouponListActions state;
    public final DownloadedCouponsItem coupon;
    public final Modifier modifier;
    public final int changed;

    public DownloadedCouponItemLambda(CouponListActions state, DownloadedCouponsItem item, Modifier modifier, int changed) {
        this.state = state;
        this.coupon = item;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) (Integer) changed).intValue();
        // The lowest bit of the stored value is set before RecomposeScopeImplKt.updateChangedFlags, so 0 becomes 1 and 1 stays 1.
        DownloadedCouponsKt.SingularCouponLayout(state, coupon, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
