package app.di;

import com.meltatec.feature.commerce.domain.dto.component.item.GoodsCarouselCalendar;
import com.meltatec.util.entity.logging.Logging;

import app.coupon.state2.CouponViewModel;
import com.meltatec.feature.ably.viewmodel.usecase.AuthRequester;
import screen.ScreenContext;

public final class GoodsCalendarFactory implements CouponViewModel.Factory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public GoodsCalendarFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public CouponViewModel create(GoodsCarouselCalendar goodsCarouselCalendar, Logging logging) {
        ScreenComponentImpl.SwitchingProvider provider = this.provider;
        // Combines the screen component's render mapper and screen context with the app-wide user
        // session and goods repository. The argument order must match the CouponViewModel
        // constructor exactly.
        ScreenContext screenContext = provider.owner.screenContextProvider.get();
        return new CouponViewModel(goodsCarouselCalendar, logging, provider.owner.renderMapperProvider.get(), provider.appComponent.routeProvider.get(), provider.appComponent.goodsRepository.get(), new AuthRequester(provider.appComponent.routeProvider.get(), screenContext), screenContext);
    }
}
