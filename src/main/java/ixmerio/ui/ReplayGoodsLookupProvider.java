/*
 * One Function0 class with two calculations, chosen by variant. Variant 0 reads a position from a
 * Function0 and returns the replay goods that comes last in list order with a start offset not
 * after that position, or null. Any other variant multiplies the price of the Option in one state
 * by the quantity in another.
 */
package ixmerio.ui;

import com.meltatec.feature.ably.domain.dto.Option;
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods;

import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ReplayGoodsLookupProvider implements Function0 {
    public final int variant;
    /**
     * Holds a Function0 for variant 0 and a State of Option otherwise. priceSource likewise holds
     * either the goods List or the quantity state.
     */
    public final Object positionProvider;
    public final Object priceSource;

    public ReplayGoodsLookupProvider(int variant, Object positionProvider, Object priceSource) {
        this.variant = variant;
        this.positionProvider = positionProvider;
        this.priceSource = priceSource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Function0 positionProvider = (Function0) this.positionProvider;
                List goodsList = (List) this.priceSource;
                int intValue = ((Number) positionProvider.invoke()).intValue();
                // Last goods whose start offset is not after the current position
                ListIterator listIterator = goodsList.listIterator(goodsList.size());
                while (true) {
                    Object goods;
                    if (listIterator.hasPrevious()) {
                        goods = listIterator.previous();
                        // Example: offsets 0, 30 and 60 with position 45 skip 60 and return the 30
                        // item. An empty list, or a position below every offset, gives null.
                        if (((IxmeRioReplayGoods) goods).getStartOffset() > intValue) {
                            continue;
                        }
                    } else {
                        goods = null;
                    }
                    return (IxmeRioReplayGoods) goods;
                }
            }
            default: {
                State optionState = (State) this.positionProvider;
                State quantityState = (MutableState) this.priceSource;
                // Example: price 1500 and quantity 3 give 4500.
                return ((Option) optionState.getValue()).getPrice() * ((Number) quantityState.getValue()).intValue();
            }
        }
    }
}
