/*
 * Creates an IssuableCouponCard from a carousel information card and its logging data, adding the
 * coupon download use case and the screen context of the owning screen component.
 */
package app.di;

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCarouselInformationCard;
import com.meltatec.util.entity.logging.Logging;

import app.goods.carousel.IssuableCouponCard;

public final class GoodsCarouselCardFactory implements IssuableCouponCard.IssuableCouponFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public GoodsCarouselCardFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public IssuableCouponCard create(GoodsCarouselInformationCard goodsCarouselInformationCard, Logging logging) {
        // Both the download use case and the screen context are screen-level, so appComponent is
        // not touched here.
        ScreenComponentImpl screenComponentImpl = this.provider.owner;
        return new IssuableCouponCard(goodsCarouselInformationCard, logging, screenComponentImpl.downloadCouponUseCaseProvider.get(), screenComponentImpl.screenContextProvider.get());
    }
}
