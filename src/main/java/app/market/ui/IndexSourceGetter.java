/*
 * Returns one of two things from a single untyped source each time it is called, chosen by the
 * index fixed at construction.
 */
package app.market.ui;

import com.meltatec.feature.ably.domain.dto.component.item.FrequentlyMarket;

import app.assembly.ComponentScreenViewModel;

import kotlin.jvm.functions.Function0;

public final class IndexSourceGetter implements Function0 {
    public final int index;
    public final Object source;

    public IndexSourceGetter(Object source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Index 0 returns the FrequentlyMarket source's goods. Any other index, say 1, returns the
        // source itself cast to ComponentScreenViewModel. A source of the wrong type throws
        // ClassCastException.
        switch (this.index) {
            case 0:
                return ((FrequentlyMarket) this.source).getGoods();
            default:
                return (ComponentScreenViewModel) this.source;
        }
    }
}
