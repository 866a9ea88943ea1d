/*
 * Calls UpsellCouponComposables.SkeletonBox with a Shape and modifier held since construction,
 * taking the Composer from the first invoke argument.
 */
package app.cart.upsell;

import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Captures shape and modifier for SkeletonBox; the value handed to RecomposeScopeImplKt.updateChangedFlags is fixed at 49
 * whatever changedArg holds.
 */
public final class UiStateLambda implements Function2 {
    public final Shape shape;
    public final Modifier modifier;

    public UiStateLambda(Shape shape, Modifier modifier, int i) {
        this.shape = shape;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer throws ClassCastException; a null or non-Integer
        // second argument fails on the next line before SkeletonBox runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        UpsellCouponComposables.SkeletonBox(this.shape, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
