/*
 * Captures the arguments of a coupon section call and replays it. invoke casts its first argument
 * to a Composer and passes the enabled flag, the coupon, the click callback, the modifier and the
 * adjusted change flags to GoodsDetailSectionsKt.CouponSection, then returns Unit.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailCoupon;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class CouponContent2 implements Function2 {
    public final boolean $enabled;
    public final GoodsDetailCoupon $coupon;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final int $$changed;

    public CouponContent2(boolean enabled, GoodsDetailCoupon coupon, Function0 onClick, Modifier modifier, int changed) {
        this.$enabled = enabled;
        this.$coupon = coupon;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // If the second argument is null or not an Integer, the following cast throws; its value
        // is not used otherwise.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The stored flags get bit 0 set with | 1 before updateChangedFlags.
        GoodsDetailSectionsKt.CouponSection(this.$enabled, this.$coupon, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
