package app.goods2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.coupon.state2.CouponViewModel;

import o2.j_2;
import o2.m2_2;
import app.coroutines.context.m0_2;

public final class ItemSectionContent implements Function2 {

    public final CouponViewModel couponViewModel;

    public final Modifier modifier;

    public final m0_2 scope;

    public final int changed;

    public ItemSectionContent(CouponViewModel couponViewModel, Modifier modifier, m0_2 scope, int changed) {
        this.couponViewModel = couponViewModel;
        this.modifier = modifier;
        this.scope = scope;
        this.changed = changed;
    }

    /**
     * The second argument must be a non-null Integer and its value is unused. The stored changed
     * value gets its lowest bit set: 4 becomes 5, while 5 stays 5.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).getClass();
        GoodsCarouselComponents.CarouselCalendarLayout(this.couponViewModel, this.modifier, this.scope, composer, m2_2.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
