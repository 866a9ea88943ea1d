/*
 * A one-argument callback that calls dismiss(null) on the held MarketItemViewModel for either
 * Boolean value. A null or non-Boolean argument throws before dismiss runs.
 */
package app.market.ui;

import app.counter.MarketItemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateDismissAction implements Function1 {
    public final MarketItemViewModel state;

    public StateDismissAction(MarketItemViewModel state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).getClass();
        this.state.dismiss(null);
        return Unit.INSTANCE;
    }
}
