package app.di;

import com.meltatec.feature.commerce.domain.dto.component.item.GoodsCarouselCalendar;
import com.meltatec.util.entity.logging.Logging;

import app.coupon.state2.CouponViewModel;

public final class GoodsCalendarFactory implements CouponViewModel.Factory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public GoodsCalendarFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public CouponViewModel create(GoodsCarouselCalendar goodsCarouselCalendar, Logging logging) {
        ScreenComponentImpl.SwitchingProvider provider = this.provider;
        // Combines the screen component's render mapper, time and date-format providers with the
        // app-wide route provider. The argument order must match the CouponViewModel constructor
        // exactly.
        return new CouponViewModel(goodsCarouselCalendar, logging, provider.owner.renderMapperProvider.get(), provider.appComponent.routeProvider.get(), provider.owner.timeProvider.get(), provider.owner.dateFormatProvider.get(), provider.owner.screenContextProvider.get());
    }
}
