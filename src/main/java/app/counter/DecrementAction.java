/*
 * Favorites counter step. invoke reads presenter.favoritesCount, adds or subtracts one according
 * to increment, and writes the result back with updateState.
 */
package app.counter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import state.ValueFlow;

public final class DecrementAction implements Function0 {
    public final MarketItemPresenter2 presenter;
    public final boolean increment;

    public DecrementAction(MarketItemPresenter2 presenter, boolean increment) {
        this.presenter = presenter;
        this.increment = increment;
    }

    // Adds one, or subtracts one without going below zero.
    @Override
    public final Object invoke() {
        ValueFlow favoritesCount = presenter.favoritesCount;
        // For example, 0 with increment false gives coerceAtLeast(-1, 0) = 0, while 4 with
        // increment true gives 5.
        Integer newValue = this.increment ? ((Number) favoritesCount.getValue()).intValue() + 1
                : RangesKt.coerceAtLeast(((Number) favoritesCount.getValue()).intValue() - 1, 0);
        favoritesCount.getClass();
        favoritesCount.updateState(null, newValue);
        return Unit.INSTANCE;
    }
}
