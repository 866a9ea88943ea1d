/*
 * Renders MarketThreeImageCard for a stored MarketItemViewModel and modifier when invoked with a
 * Composer and an Integer. The Integer must be non-null, but its value is not read.
 */
package app.market.ui;

import app.counter.MarketItemViewModel;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StateModifierInvoker implements Function2 {
    public final MarketItemViewModel state;

    public StateModifierInvoker(MarketItemViewModel state, Modifier modifier, int flags) {
        this.state = state;
        this.modifier = modifier;
    }
    public final Modifier modifier;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Only the constant 1 feeds updateChangedFlags here, whatever the constructor received.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        MarketCardKt.MarketThreeImageCard(this.state, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
