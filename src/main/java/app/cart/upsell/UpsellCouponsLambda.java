package app.cart.upsell;

import com.meltatec.feature.ably.domain.dto.cart.UpsellCoupons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of UpsellCouponSection so the section can be invoked again with the same
 * title, coupons, expanded flag and click handler.
 */
public final class UpsellCouponsLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final UpsellCoupons upsellCoupons;
    public final boolean expanded;
    public final Function0 onClick;
    public final androidx.compose.ui.d_2 modifier;

    public UpsellCouponsLambda(String title, String subtitle, UpsellCoupons upsellCoupons, boolean expanded, Function0 onClick, androidx.compose.ui.d_2 modifier, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.upsellCoupons = upsellCoupons;
        this.expanded = expanded;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // Argument order must match UpsellCouponSection's parameters; the composer goes second to
        // last.
        UpsellCouponComposables.UpsellCouponSection(this.title, this.subtitle, this.upsellCoupons, this.expanded, this.onClick, this.modifier, composer, o2.m2_2.a(1));
        return Unit.INSTANCE;
    }
}
