/*
 * Creates a MarketItemPresenter from a market entry and its logging data, adding a category
 * repository, market and goods repositories, and the screen context.
 */
package app.di;

import com.meltatec.feature.ably.domain.entity.market.MarketCore;
import com.meltatec.util.entity.logging.Logging;

import app.counter.MarketItemPresenter;
import app.counter.MarketItemViewModel;

public final class MarketCoreFactory implements MarketItemViewModel.MarketItemFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public MarketCoreFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public MarketItemPresenter create(MarketCore marketCore, Logging logging) {
        ScreenComponentImpl.SwitchingProvider provider = this.provider;
        // The category repository comes from appComponent. The market and goods repositories come
        // from static ScreenComponentImpl helpers given owner, invoked again on each create.
        return new MarketItemPresenter(marketCore, logging, provider.appComponent.categoryRepository.get(), ScreenComponentImpl.createMarketRepository(provider.owner), ScreenComponentImpl.createGoodsRepository(provider.owner), provider.owner.screenContextProvider.get());
    }
}
