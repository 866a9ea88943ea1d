package app.cart.upsell;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentLambda implements Function2 {
    public EmptyContentLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // Unlike the other calls, the fixed value comes before the composer here; keep this order.
        UpsellCouponComposables.UpsellCouponEmptyContent(o2.m2_2.a(1), composer);
        return Unit.INSTANCE;
    }
}
