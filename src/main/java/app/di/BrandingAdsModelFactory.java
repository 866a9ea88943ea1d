/*
 * Builds a BrandingVideoItem from market branding ads and logging data, taking the goods card
 * mapper and the screen context from the ScreenComponentImpl that owns the switching provider.
 */
package app.di;

import app.coupon.state2.BrandingVideoItem;
import com.meltatec.feature.ably.domain.entity.market.MarketBrandingAds;
import com.meltatec.util.entity.logging.Logging;

public final class BrandingAdsModelFactory implements BrandingVideoItem.BrandingVideoItemFactory {
  public final ScreenComponentImpl.SwitchingProvider componentFactory;

  public BrandingAdsModelFactory(ScreenComponentImpl.SwitchingProvider componentFactory) {
    this.componentFactory = componentFactory;
  }

  @Override
  public final BrandingVideoItem create(MarketBrandingAds request, Logging logger) {
    final ScreenComponentImpl owner = this.componentFactory.owner;

    // The mapper comes before the screen context, matching the constructor's parameter order.
    return new BrandingVideoItem(
        request,
        logger,
        owner.goodsCardMapper.get(),
        owner.screenContext.get());
  }
}
