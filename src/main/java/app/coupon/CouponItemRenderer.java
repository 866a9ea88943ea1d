package app.coupon;

import com.meltatec.feature.ably.domain.dto.Coupon;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * The first argument must be an Composer and the second a non-null Integer.
 */
public final class CouponItemRenderer implements Function2 {
    public final Coupon coupon;
    public final boolean isEnabled;
    public final Function1 onClick;
    public final Modifier modifier;

    public CouponItemRenderer(Coupon coupon, boolean isEnabled, Function1 onClick, Modifier modifier, int i) {
        this.coupon = coupon;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // This passes 3073 to RecomposeScopeImplKt.updateChangedFlags, not the 1 used by the other renderers; keep the two
        // separate.
        int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
        CouponItemKt.CouponItem(coupon, isEnabled, onClick, modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
