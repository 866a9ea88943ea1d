package app.goods2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.goods.carousel.CouponCardView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToolbarContent implements Function2 {

    public final CouponCardView couponCardView;

    public final Modifier modifier;

    public ToolbarContent(CouponCardView couponCardView, Modifier modifier, int changed) {
        this.couponCardView = couponCardView;
        this.modifier = modifier;
    }

    /**
     * The second argument must be a non-null Integer and its value is discarded. A fixed 1 goes
     * through RecomposeScopeImplKt.updateChangedFlags, not a value stored in this object.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        GoodsCarouselStateContent.renderCarouselState(this.couponCardView, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
