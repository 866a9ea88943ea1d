/*
 * Repeats a GoodsOptionCouponDiscountLayout call with a stored coupon download state and modifier
 * whenever it is given a composer, then returns Unit. The flags passed on are the captured ones
 * with the lowest bit set, so 2 becomes 3.
 */
package app.goods.option;

import androidx.compose.ui.Modifier;
import app.offer.tracking.DownloadState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionActionLambda implements Function2 {

    public final DownloadState downloadState;

    public final Modifier modifier;

    public final int changedFlags;

    public OptionActionLambda(DownloadState downloadState, Modifier modifier, int changedFlags) {
        this.downloadState = downloadState;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * The flags are taken from the captured value rather than from the second argument. A first
     * argument that is not a Composer throws ClassCastException at the cast.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        GoodsOptionPriceUiKt.GoodsOptionCouponDiscountLayout(this.downloadState, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
