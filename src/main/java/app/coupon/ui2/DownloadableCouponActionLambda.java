/*
 * Re-runs the DownloadCoupon composable with the coupon, enabled state, click handler and modifier
 * captured at construction. It takes the Composer and flags in the Function2 form Compose uses to
 * invoke a composable again.
 */
package app.coupon.ui2;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.ably.domain.dto.DownloadableCoupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DownloadableCouponActionLambda implements Function2 {
    public final DownloadableCoupon $coupon;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function0 $onClick;

    public DownloadableCouponActionLambda(DownloadableCoupon downloadableCoupon, boolean enabled, Function0 onClick, Modifier modifier, int changed) {
        this.$coupon = downloadableCoupon;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags parameter is not read. Passing updateChangedFlags(1) forces DownloadCoupon to
        // recompose. The final 0 marks that no parameter falls back to its default value.
        CouponComposablesKt.DownloadCoupon(this.$coupon, this.$enabled, this.$onClick, this.$modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
