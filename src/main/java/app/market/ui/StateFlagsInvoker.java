/*
 * Renders MarketListItemLayout for a stored MarketItemViewModel and modifier when invoked with a
 * Composer and an Integer. The changed value it forwards is built from the stored flags.
 */
package app.market.ui;

import app.counter.MarketItemViewModel;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StateFlagsInvoker implements Function2 {
    public final MarketItemViewModel state;

    public StateFlagsInvoker(MarketItemViewModel state, Modifier modifier, int flags) {
        this.state = state;
        this.modifier = modifier;
        this.flags = flags;
    }
    public final int flags;
    public final Modifier modifier;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Bit 1 is ORed in before updateChangedFlags, so flags 2 become 3 while flags 3 stay 3.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MarketListItemComponents.MarketListItemLayout(this.state, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
