package app.coupon.ui;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.ably.domain.dto.component.item.DownloadedCouponsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-runs DownloadedCouponsKt.CouponLayout with the captured coupon and modifier. The trailing
 * constructor int is not stored.
 */
public final class DownloadedCouponLambda implements Function2 {
    public final DownloadedCouponsItem coupon;
    public final Modifier modifier;

    public DownloadedCouponLambda(DownloadedCouponsItem couponsItem, Modifier modifier, int variable) {
        this.coupon = couponsItem;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) (Integer) changed).intValue();
        // The flag argument is always RecomposeScopeImplKt.updateChangedFlags(1), whatever int the constructor was given.
        DownloadedCouponsKt.CouponLayout(coupon, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
