/*
 * Builds a CheckboxFilterGroup from a long value, a list of loggable checkbox filters and logging
 * data, with the screen context taken from the owning ScreenComponentImpl.
 */
package app.di;

import app.coupon.state2.CheckboxFilterGroup;
import com.meltatec.feature.ably.domain.dto.component.item.CheckboxFilters;
import com.meltatec.util.entity.logging.LoggableItem;
import com.meltatec.util.entity.logging.Logging;

import java.util.List;

public final class CheckboxFiltersModelFactory implements CheckboxFilterGroup.CheckboxFilterGroupFactory {
  public final ScreenComponentImpl.SwitchingProvider componentFactory;

  public CheckboxFiltersModelFactory(ScreenComponentImpl.SwitchingProvider componentFactory) {
    this.componentFactory = componentFactory;
  }

  @Override
  public final CheckboxFilterGroup create(long request,
      List<? extends LoggableItem<CheckboxFilters>> logger, Logging context) {
    // The owner is looked up through the provider on every call rather than kept in this factory.
    final ScreenComponentImpl owner = this.componentFactory.owner;

    return new CheckboxFilterGroup(
        request,
        logger,
        context,
        owner.screenContext.get());
  }
}
