/*
 * Re-runs the CouponStatusBadge composable for the captured coupon and downloaded state. It
 * forwards the changed bits it was built with, not the flags handed to invoke.
 */
package app.coupon.ui2;

import com.meltatec.feature.ably.domain.dto.DownloadableCoupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DownloadableCouponFlagLambda implements Function2 {
    public final DownloadableCoupon $coupon;
    public final boolean $isDownloaded;
    public final int $changed;

    public DownloadableCouponFlagLambda(DownloadableCoupon downloadableCoupon, boolean isDownloaded, int changed) {
        this.$coupon = downloadableCoupon;
        this.$isDownloaded = isDownloaded;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int changed = this.$changed;
        // Bit 0 is set on the stored bits to force recomposition. For example, changed 0b110
        // becomes 0b111 before updateChangedFlags adjusts it.
        CouponComposablesKt.CouponStatusBadge(this.$coupon, this.$isDownloaded, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
