/*
 * Re-runs the CouponItem composable for the captured coupon and modifier. It uses the changed bits
 * stored at construction instead of the flags given to invoke.
 */
package app.coupon.ui2;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.ably.domain.dto.DownloadableCoupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DownloadableCouponLambda implements Function2 {
    public final DownloadableCoupon $coupon;
    public final Modifier $modifier;
    public final int $changed;

    public DownloadableCouponLambda(DownloadableCoupon downloadableCoupon, Modifier modifier, int changed) {
        this.$coupon = downloadableCoupon;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // OR-ing with 1 sets the force bit. For example, a stored changed of 4 is passed as 5, and
        // a stored 0 is passed as 1.
        CouponComposablesKt.CouponItem(this.$coupon, this.$modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
