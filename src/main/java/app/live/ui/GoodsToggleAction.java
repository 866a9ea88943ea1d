/*
 * Flips a shared MutableState between FilterType.GOODS and null: it clears GOODS when it is
 * current and sets it otherwise.
 */
package app.live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class GoodsToggleAction implements Function0 {
    public final MutableState state;

    public GoodsToggleAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        FilterType goodsFilter = FilterType.GOODS;
        // A current COUPON or null becomes GOODS; a value that is not a FilterType makes the cast
        // throw.
        this.state.setValue((FilterType) this.state.getValue() == goodsFilter ? null : goodsFilter);
        return Unit.INSTANCE;
    }
}
