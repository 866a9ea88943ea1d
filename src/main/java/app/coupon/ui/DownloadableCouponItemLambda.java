/*
 * Captures a coupon item and a modifier and, when invoked with a composer, renders them through
 * DownloadableCouponsKt.renderCouponItem.
 */
package app.coupon.ui;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DownloadableCouponItemLambda implements Function2 {
    public final DownloadableCouponsItem coupon;
    public final Modifier modifier;

    /**
     * The trailing int is accepted but not stored, so whatever the caller passes has no effect on
     * invoke.
     */
    public DownloadableCouponItemLambda(DownloadableCouponsItem item, Modifier modifier, int variable) {
        this.coupon = item;
        this.modifier = modifier;
    }

    /**
     * The second argument is cast to Integer and unboxed, and anything else throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) (Integer) changed).intValue();
        // The flag argument is always RecomposeScopeImplKt.updateChangedFlags(1), so repeated calls pass identical flags.
        DownloadableCouponsKt.renderCouponItem(coupon, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
