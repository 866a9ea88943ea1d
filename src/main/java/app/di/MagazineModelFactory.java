/*
 * Builds a MagazineList from loggable magazines, a float value and logging data, appending the
 * screen context from the owning ScreenComponentImpl.
 */
package app.di;

import app.coupon.state2.MagazineList;
import com.meltatec.feature.ably.domain.entity.brand.Magazine;
import com.meltatec.util.entity.logging.LoggableItem;
import com.meltatec.util.entity.logging.Logging;

import java.util.List;

public final class MagazineModelFactory implements MagazineList.MagazineListFactory {
  public final ScreenComponentImpl.SwitchingProvider componentFactory;

  public MagazineModelFactory(ScreenComponentImpl.SwitchingProvider componentFactory) {
    this.componentFactory = componentFactory;
  }

  @Override
  public final MagazineList create(List<? extends LoggableItem<Magazine>> request, float context,
      Logging logger) {
    final ScreenComponentImpl owner = this.componentFactory.owner;

    // The three caller values pass through untouched and in the interface's order; only
    // screenContext comes from the component.
    return new MagazineList(
        request,
        context,
        logger,
        owner.screenContext.get());
  }
}
