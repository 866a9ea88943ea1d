/*
 * Calls UpsellCouponComposables.UpsellCouponSection with the title, subtitle, coupon data,
 * expanded flag, click callback and modifier captured at construction, using the Composer given to
 * each invoke.
 */
package app.cart.upsell;

import com.meltatec.feature.ably.domain.dto.cart.UpsellCoupons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class UpsellCouponsLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final UpsellCoupons upsellCoupons;
    /**
     * Held as a primitive and never changed here, so a different expanded state needs a new
     * instance.
     */
    public final boolean expanded;
    public final Function0 onClick;
    public final Modifier modifier;

    public UpsellCouponsLambda(String title, String subtitle, UpsellCoupons upsellCoupons, boolean expanded, Function0 onClick, Modifier modifier, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.upsellCoupons = upsellCoupons;
        this.expanded = expanded;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // title and subtitle are both String and must stay in this order; the flag value is fixed
        // at 1 whatever changedArg holds.
        UpsellCouponComposables.UpsellCouponSection(this.title, this.subtitle, this.upsellCoupons, this.expanded, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
