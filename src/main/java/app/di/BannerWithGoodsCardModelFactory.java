/*
 * Builds a BannerWithGoodsCardList from a banner body, its loggable goods cards and logging data.
 * It adds two values from the owning ScreenComponentImpl: the goods card mapper and the screen
 * context.
 */
package app.di;

import app.coupon.state2.BannerWithGoodsCardList;
import com.meltatec.feature.ably.domain.entity.brand.BannerWithGoodsCard;
import com.meltatec.feature.ably.domain.entity.brand.BannerWithGoodsCardBody;
import com.meltatec.util.entity.logging.LoggableItem;
import com.meltatec.util.entity.logging.Logging;

import java.util.List;

public final class BannerWithGoodsCardModelFactory implements BannerWithGoodsCardList.BannerWithGoodsCardListFactory {
  public final ScreenComponentImpl.SwitchingProvider componentFactory;

  public BannerWithGoodsCardModelFactory(ScreenComponentImpl.SwitchingProvider componentFactory) {
    this.componentFactory = componentFactory;
  }

  @Override
  public final BannerWithGoodsCardList create(BannerWithGoodsCardBody request,
      List<? extends LoggableItem<BannerWithGoodsCard>> logger, Logging context) {
    // Both providers are queried on each create call, so each list gets whatever instance those
    // providers hand out at that moment.
    final ScreenComponentImpl owner = this.componentFactory.owner;

    return new BannerWithGoodsCardList(
        request,
        logger,
        context,
        owner.goodsCardMapper.get(),
        owner.screenContext.get());
  }
}
