/*
 * Builds a BannerWithActionButtonItem for the screen. The three caller arguments pass straight
 * through, and the screen context is pulled from the ScreenComponentImpl that owns the switching
 * provider given at construction.
 */
package app.di;

import app.coupon.state2.BannerWithActionButtonItem;
import com.meltatec.feature.ably.domain.entity.brand.BannerWithActionButton;
import com.meltatec.util.entity.logging.Logging;

public final class BannerWithActionButtonModelFactory implements BannerWithActionButtonItem.BannerWithActionButtonItemFactory {
  public final ScreenComponentImpl.SwitchingProvider componentFactory;

  public BannerWithActionButtonModelFactory(ScreenComponentImpl.SwitchingProvider componentFactory) {
    this.componentFactory = componentFactory;
  }

  @Override
  public final BannerWithActionButtonItem create(BannerWithActionButton request, Logging context,
      long logger) {
    final ScreenComponentImpl owner = this.componentFactory.owner;

    // Arguments keep the interface's order (request, context, logger), with screenContext.get()
    // last.
    return new BannerWithActionButtonItem(
        request,
        context,
        logger,
        owner.screenContext.get());
  }
}
