package app.coupon;

import com.meltatec.feature.ably.domain.dto.Coupon;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * The first argument must be an Composer and the second a non-null Integer.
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags always come from RecomposeScopeImplKt.updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        CouponItemKt.CouponContent(coupon, modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
