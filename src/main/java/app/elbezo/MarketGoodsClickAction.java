package app.elbezo;

import com.meltatec.feature.commerce.domain.dto.market.MarketWithNewGoods;

import app.counter.MarketHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that forwards the captured market and int to MarketHandler.clickGoods.
 */
public final class MarketGoodsClickAction implements Function0 {

    public final MarketHandler handler;

    public final MarketWithNewGoods init;

    public final int success;

    public MarketGoodsClickAction(MarketHandler callback, MarketWithNewGoods marketWithNewGoods, int i) {
        this.handler = callback;
        this.init = marketWithNewGoods;
        this.success = i;
    }

    @Override
    public Object invoke() {
        MarketHandler marketHandler = this.handler;
        MarketWithNewGoods market = this.init;
        int i = this.success;

        // The call repeats on every invocation. Nothing here prevents a repeated call.
        marketHandler.clickGoods(market, i);
        return Unit.INSTANCE;
    }
}
