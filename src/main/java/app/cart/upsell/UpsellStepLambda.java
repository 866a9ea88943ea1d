package app.cart.upsell;

import com.meltatec.feature.ably.domain.dto.cart.UpsellCouponStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures one step and its modifier so UpsellCouponStepItem can be invoked again with the same
 * values.
 */
public final class UpsellStepLambda implements Function2 {
    public final UpsellCouponStep step;
    public final androidx.compose.ui.d_2 modifier;

    public UpsellStepLambda(UpsellCouponStep step, androidx.compose.ui.d_2 modifier, int i) {
        this.step = step;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is only checked; it never changes the fixed argument.
        UpsellCouponComposables.UpsellCouponStepItem(this.step, this.modifier, composer, o2.m2_2.a(1));
        return Unit.INSTANCE;
    }
}
