/*
 * Creates a CouponCard from a carousel information card and its logging data, adding the screen
 * context read from the owning screen component.
 */
package app.di;

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCarouselInformationCard;
import com.meltatec.util.entity.logging.Logging;

import app.goods.carousel.CouponCard;

public final class CarouselInformationCardFactory implements CouponCard.CouponFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public CarouselInformationCardFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public CouponCard create(GoodsCarouselInformationCard goodsCarouselInformationCard, Logging logging) {
        // The screen context is fetched through its provider on each create call, not held in a
        // field.
        return new CouponCard(goodsCarouselInformationCard, logging, this.provider.owner.screenContextProvider.get());
    }
}
