/*
 * Builds a CheckboxItemState from one loggable checkbox and a long value, adding the screen
 * context held by the ScreenComponentImpl that owns the switching provider.
 */
package app.di;

import app.filter.state.CheckboxItemState;
import com.meltatec.feature.ably.domain.dto.component.item.OneCheckbox;
import com.meltatec.util.entity.logging.LoggableItem;

public final class OneCheckboxModelFactory implements CheckboxItemState.Factory {
  public final ScreenComponentImpl.SwitchingProvider componentFactory;

  public OneCheckboxModelFactory(ScreenComponentImpl.SwitchingProvider componentFactory) {
    this.componentFactory = componentFactory;
  }

  @Override
  public final CheckboxItemState create(LoggableItem<OneCheckbox> request, long logger) {
    // The component is reached through the provider's owner field at call time.
    final ScreenComponentImpl owner = this.componentFactory.owner;

    return new CheckboxItemState(
        request,
        logger,
        owner.screenContext.get());
  }
}
