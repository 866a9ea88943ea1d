package app.cart.upsell;

import h3.r2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures shape and modifier for SkeletonBox; the value handed to o2.m2_2.a is fixed at 49
 * whatever changedArg holds.
 */
public final class UiStateLambda implements Function2 {
    public final r2_2 shape;
    public final androidx.compose.ui.d_2 modifier;

    public UiStateLambda(r2_2 shape, androidx.compose.ui.d_2 modifier, int i) {
        this.shape = shape;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Integer) changedArg).getClass();
        UpsellCouponComposables.SkeletonBox(this.shape, this.modifier, composer, o2.m2_2.a(49));
        return Unit.INSTANCE;
    }
}
