/*
 * Renders MarketTwoImageCard for a stored MarketItemViewModel and modifier when invoked with a
 * Composer and an Integer, and returns Unit.
 */
package app.market.ui;

import app.counter.MarketItemViewModel;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StateLayoutInvoker implements Function2 {
    public final MarketItemViewModel state;

    public StateLayoutInvoker(MarketItemViewModel state, Modifier modifier, int flags) {
        this.state = state;
        this.modifier = modifier;
    }
    public final Modifier modifier;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The changed value always starts from the constant 1. StateFlagsInvoker, by contrast, ORs
        // 1 into its stored flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        MarketTwoImageCardKt.MarketTwoImageCard(this.state, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
