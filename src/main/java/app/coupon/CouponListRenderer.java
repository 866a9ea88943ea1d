package app.coupon;

import com.meltatec.feature.ably.domain.dto.Coupon;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

/**
 * The first argument must be an Composer and the second a non-null Integer; all six captured values
 * are passed through unchanged.
 */
public final class CouponListRenderer implements Function2 {
    public final List items;
    public final List appliedCoupons;
    public final Coupon coupon;
    public final Function2 onAction;
    public final Modifier modifier;
    public final PaddingValues state;

    public CouponListRenderer(List items, List appliedCoupons, Coupon coupon, Function2 onAction, Modifier modifier, PaddingValues state, int i) {
        this.items = items;
        this.appliedCoupons = appliedCoupons;
        this.coupon = coupon;
        this.onAction = onAction;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags always come from RecomposeScopeImplKt.updateChangedFlags(1), whatever Integer was passed in.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        CouponList.INSTANCE.CouponListSection(items, appliedCoupons, coupon, onAction, modifier, state, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
