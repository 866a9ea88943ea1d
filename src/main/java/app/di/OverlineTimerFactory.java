/*
 * Creates an OverlineTimerHeader from a loggable overline-timer header item, adding the screen
 * context of the owning screen component.
 */
package app.di;

import com.meltatec.feature.ably.domain.dto.component.header.ComponentOverlineTimer;
import com.meltatec.util.entity.logging.LoggableItem;

import app.headertoggle.OverlineTimerHeader;

public final class OverlineTimerFactory implements OverlineTimerHeader.OverlineTimerHeaderFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public OverlineTimerFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public OverlineTimerHeader create(LoggableItem<ComponentOverlineTimer> loggableItem) {
        // The item passes through unchanged; the screen context is the only injected value.
        return new OverlineTimerHeader(loggableItem, this.provider.owner.screenContextProvider.get());
    }
}
