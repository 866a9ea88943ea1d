/*
 * Produces a markets state object whenever it is invoked, by asking the view model's
 * marketsStateFactory to create one. Nothing is cached here, so each call returns a fresh result
 * from that factory.
 */
package app.goods.market;

import kotlin.jvm.functions.Function0;

import app.counter.MarketHandler;
import app.counter.NewGoodsMarketsPresenter;

public final class MarketCreator implements Function0 {

    public final NewGoodsMarketsViewModel viewModel;

    public MarketCreator(NewGoodsMarketsViewModel newGoodsMarketsViewModel) {

        this.viewModel = newGoodsMarketsViewModel;
    }

    @Override
    public final Object invoke() {

        // The factory is read from the view model at call time, not captured when this object is
        // constructed.
        NewGoodsMarketsPresenter.Factory marketsStateFactory = this.viewModel.marketsStateFactory;
        MarketHandler.MarketType marketType = MarketHandler.MarketType.ALL;
        return marketsStateFactory.create();
    }
}
