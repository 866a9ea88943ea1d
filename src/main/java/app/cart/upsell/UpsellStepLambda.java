/*
 * Calls UpsellCouponComposables.UpsellCouponStepItem for one captured UpsellCouponStep and
 * modifier, using the Composer passed to invoke.
 */
package app.cart.upsell;

import com.meltatec.feature.ably.domain.dto.cart.UpsellCouponStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class UpsellStepLambda implements Function2 {
    public final UpsellCouponStep step;
    public final Modifier modifier;

    public UpsellStepLambda(UpsellCouponStep step, Modifier modifier, int i) {
        this.step = step;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flag value is the constant 1, so neither changedArg nor the constructor's int
        // affects it; a different step needs a new instance.
        UpsellCouponComposables.UpsellCouponStepItem(this.step, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
