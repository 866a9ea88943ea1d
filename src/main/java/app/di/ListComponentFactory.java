/*
 * Creates a GoodsCarouselViewModel from a list, a loggable item, a long and a map. It adds coupon
 * card factories, the screen context, the app's recommendation repository and the screen's render
 * mapper.
 */
package app.di;

import com.meltatec.util.entity.logging.LoggableItem;

import java.util.ArrayList;
import java.util.Map;

import app.goods.carousel.CouponCardFactories;
import app.goods.carousel.GoodsCarouselViewModel;

public final class ListComponentFactory implements GoodsCarouselViewModel.Factory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public ListComponentFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public GoodsCarouselViewModel create(ArrayList arrayList, LoggableItem loggableItem, long j, Map map) {
        ScreenComponentImpl.SwitchingProvider switchingProvider = this.provider;
        // Bundles the current values of the coupon and issuable-coupon factory providers into one
        // CouponCardFactories, built fresh on each call. The list and map parameters are raw
        // types, so their element types are not checked here.
        CouponCardFactories couponCardFactories = new CouponCardFactories(switchingProvider.owner.couponFactoryProvider.get(), switchingProvider.owner.issuableCouponFactoryProvider.get());
        ScreenComponentImpl screenComponentImpl = switchingProvider.owner;
        return new GoodsCarouselViewModel(arrayList, loggableItem, j, map, couponCardFactories, screenComponentImpl.screenContextProvider.get(), switchingProvider.appComponent.recommendRepository.get(), screenComponentImpl.renderMapperProvider.get());
    }
}
