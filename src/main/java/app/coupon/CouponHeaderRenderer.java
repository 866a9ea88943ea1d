package app.coupon;

import com.meltatec.feature.ably.domain.dto.Coupon;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.m2_2;

/**
 * The first argument must be an o2.j_2 and the second a non-null Integer.
 */
public final class CouponHeaderRenderer implements Function2 {
    public final Coupon coupon;
    public final Modifier modifier;

    public CouponHeaderRenderer(Coupon coupon, Modifier modifier, int i) {
        this.coupon = coupon;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o2.j_2 composer = (o2.j_2) obj;
        ((Integer) obj2).getClass();
        // The flags always come from m2_2.a(1).
        int changed = m2_2.a(1);
        CouponItemKt.CouponContent(coupon, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
