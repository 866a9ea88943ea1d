/*
 * Repeats StepperKt.QuantityStepper when invoked with a Composer, then returns Unit. It passes the
 * stored quantity, maximum, increment and decrement callbacks and modifier.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProgressLambda implements Function2 {
    public final int quantity;
    public final Function0 onIncrement;
    public final Function0 onDecrement;
    public final int maxQuantity;
    public final Modifier modifier;

    /**
     * The changed parameter is accepted but not stored.
     */
    public ProgressLambda(int quantity, int maxQuantity, Function0 onIncrement, Function0 onDecrement, Modifier modifier, int changed) {
        this.quantity = quantity;
        this.maxQuantity = maxQuantity;
        this.onIncrement = onIncrement;
        this.onDecrement = onDecrement;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The mask is built from the fixed constant shown, not from the constructor's changed
        // value. The trailing defaults argument is always 0.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(385);
        StepperKt.QuantityStepper(this.quantity, this.maxQuantity, this.onIncrement, this.onDecrement, this.modifier, composer, updatedChanged, 0);
        return Unit.INSTANCE;
    }
}
