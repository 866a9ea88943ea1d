/*
 * Creates a VideoGoodsPresenter2 typed to VideoGoods from an item and its logging data, with
 * app-wide recent-view and home repositories plus screen-level helpers.
 */
package app.di;

import com.meltatec.feature.commerce.domain.dto.component.item.VideoGoods;
import com.meltatec.util.entity.logging.Logging;

import app.goods.carousel.VideoGoodsPresenter2;

public final class VideoGoodsFactory implements VideoGoodsPresenter2.VideoGoodsPresenterFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public VideoGoodsFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public VideoGoodsPresenter2<VideoGoods> create(VideoGoods videoGoods, Logging logging) {
        ScreenComponentImpl.SwitchingProvider provider = this.provider;
        // The wiring matches FullVideoGoodsFactory except for the item type; createStateMapper and
        // createInventoryRepository run again on each create.
        return new VideoGoodsPresenter2<>(videoGoods, logging, provider.appComponent.recentViewRepository.get(), provider.appComponent.homeRepository.get(), provider.owner.createStateMapper(), ScreenComponentImpl.createInventoryRepository(provider.owner), provider.owner.screenContextProvider.get());
    }
}
