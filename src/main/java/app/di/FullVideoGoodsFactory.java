/*
 * Creates a VideoGoodsPresenter2 typed to FullVideoGoods, combining the item and its logging data
 * with app-wide recent-view and home repositories and screen-level helpers.
 */
package app.di;

import com.meltatec.feature.commerce.domain.dto.component.item.FullVideoGoods;
import com.meltatec.util.entity.logging.Logging;

import app.goods.carousel.VideoGoodsPresenter2;

public final class FullVideoGoodsFactory implements VideoGoodsPresenter2.Factory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public FullVideoGoodsFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public VideoGoodsPresenter2<FullVideoGoods> create(FullVideoGoods fullVideoGoods, Logging logging) {
        ScreenComponentImpl.SwitchingProvider provider = this.provider;
        // createStateMapper is an instance method on owner, while createInventoryRepository is a
        // static helper that takes owner. Both are invoked again on every create call.
        return new VideoGoodsPresenter2<>(fullVideoGoods, logging, provider.appComponent.recentViewRepository.get(), provider.appComponent.homeRepository.get(), provider.owner.createStateMapper(), ScreenComponentImpl.createInventoryRepository(provider.owner), provider.owner.screenContextProvider.get());
    }
}
