package app.cart.upsell;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public final androidx.compose.ui.d_2 modifier;

    public ModifierContentLambda(androidx.compose.ui.d_2 modifier, int i) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // Only the modifier is captured; changedArg never affects the fixed 7 handed to o2.m2_2.a.
        UpsellCouponComposables.UpsellCouponPlaceholder(this.modifier, composer, o2.m2_2.a(7));
        return Unit.INSTANCE;
    }
}
