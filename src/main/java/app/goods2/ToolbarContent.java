package app.goods2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.goods.carousel.CouponCardView;

import o2.j_2;
import o2.m2_2;

public final class ToolbarContent implements Function2 {

    public final CouponCardView couponCardView;

    public final Modifier modifier;

    public ToolbarContent(CouponCardView couponCardView, Modifier modifier, int changed) {
        this.couponCardView = couponCardView;
        this.modifier = modifier;
    }

    /**
     * The second argument must be a non-null Integer and its value is discarded. A fixed 1 goes
     * through m2_2.a, not a value stored in this object.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).getClass();
        GoodsCarouselStateContent.renderCarouselState(this.couponCardView, this.modifier, composer, m2_2.a(1));
        return Unit.INSTANCE;
    }
}
