package app.counter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Steps presenter.favoritesCount up or down by one, depending on increment.
 */
public final class IncrementAction implements Function0 {
    public final MarketItemPresenter presenter;
    public final boolean increment;

    public IncrementAction(MarketItemPresenter presenter, boolean increment) {
        this.presenter = presenter;
        this.increment = increment;
    }

    // Adds one, or subtracts one without going below zero.
    @Override
    public final Object invoke() {
        MutableStateFlow favoriteState = presenter.getFavoritesCount();
        // Example: 3 gives 4 or 2, and 0 decremented stays 0. There is no upper bound on the
        // increment.
        Integer newValue = this.increment ? ((Number) favoriteState.getValue()).intValue() + 1
                : RangesKt.coerceAtLeast(((Number) favoriteState.getValue()).intValue() - 1, 0);
        favoriteState.getClass();
        favoriteState.setValue(newValue);
        return Unit.INSTANCE;
    }
}
