/*
 * Click action that forwards a captured market and index to MarketHandler.clickGoods and returns
 * Unit.
 */
package app.elbezo;

import com.meltatec.feature.commerce.domain.dto.market.MarketWithNewGoods;

import app.counter.MarketHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarketGoodsClickAction implements Function0 {

    public final MarketHandler handler;

    public final MarketWithNewGoods market;

    public final int index;

    /**
     * The market and index are fixed at construction, so every invoke reports the same pair to
     * clickGoods. A different item needs a new instance.
     */
    public MarketGoodsClickAction(MarketHandler callback, MarketWithNewGoods marketWithNewGoods, int index) {
        this.handler = callback;
        this.market = marketWithNewGoods;
        this.index = index;
    }

    @Override
    public Object invoke() {
        MarketHandler marketHandler = this.handler;
        MarketWithNewGoods market = this.market;
        int i = this.index;

        marketHandler.clickGoods(market, i);
        return Unit.INSTANCE;
    }
}
