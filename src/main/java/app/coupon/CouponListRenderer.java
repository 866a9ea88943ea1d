package app.coupon;

import com.meltatec.feature.ably.domain.dto.Coupon;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.m2_2;

import w1.l1_2;

/**
 * The first argument must be an o2.j_2 and the second a non-null Integer; all six captured values
 * are passed through unchanged.
 */
public final class CouponListRenderer implements Function2 {
    public final List items;
    public final List appliedCoupons;
    public final Coupon coupon;
    public final Function2 onAction;
    public final Modifier modifier;
    public final l1_2 state;

    public CouponListRenderer(List list, List list2, Coupon coupon, Function2 function2, Modifier modifier, l1_2 state, int i) {
        this.items = list;
        this.appliedCoupons = list2;
        this.coupon = coupon;
        this.onAction = function2;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o2.j_2 composer = (o2.j_2) obj;
        ((Integer) obj2).getClass();
        // The flags always come from m2_2.a(1), whatever Integer was passed in.
        int changed = m2_2.a(1);
        CouponList.CouponListSection(items, appliedCoupons, coupon, onAction, modifier, state, composer, changed);
        return Unit.INSTANCE;
    }
}
