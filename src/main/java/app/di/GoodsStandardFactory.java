/*
 * Creates a GoodsItemPresenter2 from a standard goods entry, a SelreNo value and logging data. It
 * wires in app-wide repositories, screen-level helpers and a GoodsFeedbackActions built on the
 * spot.
 */
package app.di;

import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard;
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNo;
import com.meltatec.util.entity.logging.Logging;

import app.cart.recommend.GoodsFeedbackActions;
import app.goods.carousel.GoodsItemPresenter2;

public final class GoodsStandardFactory implements GoodsItemPresenter2.GoodsItemPresenterFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public GoodsStandardFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public GoodsItemPresenter2 create(GoodsStandard goodsStandard, SelreNo selreNo, Logging logging) {
        ScreenComponentImpl.SwitchingProvider provider = this.provider;
        // The screen context is fetched twice, once for GoodsFeedbackActions and once as the
        // presenter's last argument. The review-list repository for the feedback actions is read
        // via owner.appComponent, while reviewListProvider comes from provider.appComponent.
        return new GoodsItemPresenter2(goodsStandard, selreNo, logging, provider.appComponent.recentViewRepository.get(), provider.appComponent.homeRepository.get(), provider.appComponent.reviewListProvider.get(), provider.owner.createStateMapper(), new GoodsFeedbackActions(provider.owner.appComponent.reviewListRepository.get(), provider.owner.screenContextProvider.get()), ScreenComponentImpl.createInventoryRepository(provider.owner), provider.owner.createCartRepository(), provider.owner.screenContextProvider.get());
    }
}
