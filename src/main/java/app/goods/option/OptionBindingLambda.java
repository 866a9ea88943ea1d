/*
 * Repeats GoodsOptionCouponDiscountIssuedLayout for an issued coupon state and a modifier whenever
 * it is invoked with a composer, then returns Unit.
 */
package app.goods.option;

import androidx.compose.ui.Modifier;
import app.offer.tracking.DownloadState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionBindingLambda implements Function2 {

    public final DownloadState.IssuedState issuedState;

    public final Modifier modifier;

    /**
     * invoke builds its flags from the constant 1, so every call passes the same flags whatever
     * int was given here.
     */
    public OptionBindingLambda(DownloadState.IssuedState issuedState, Modifier modifier, int changed) {
        this.issuedState = issuedState;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        GoodsOptionPriceUiKt.GoodsOptionCouponDiscountIssuedLayout(this.issuedState, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
