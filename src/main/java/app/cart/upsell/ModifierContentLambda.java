/*
 * Calls UpsellCouponComposables.UpsellCouponSkeleton with the modifier captured at construction
 * and the Composer passed to invoke.
 */
package app.cart.upsell;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierContentLambda implements Function2 {
    public final Modifier modifier;

    public ModifierContentLambda(Modifier modifier, int i) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument throws ClassCastException before the skeleton call.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the modifier is captured; changedArg never affects the fixed 7 handed to RecomposeScopeImplKt.updateChangedFlags.
        UpsellCouponComposables.UpsellCouponSkeleton(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7), 0);
        // Returns Unit.INSTANCE, like the other Function2 classes here.
        return Unit.INSTANCE;
    }
}
