/*
 * Creates a SelectableTitleHeader from a selectable-title component, its logging data and a long
 * value, adding the screen context of the owning screen component.
 */
package app.di;

import com.meltatec.feature.ably.domain.dto.component.header.ComponentSelectableTitle;
import com.meltatec.util.entity.logging.Logging;

import app.headertoggle.SelectableTitleHeader;

public final class SelectableTitleFactory implements SelectableTitleHeader.SelectableTitleHeaderFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public SelectableTitleFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public SelectableTitleHeader create(ComponentSelectableTitle componentSelectableTitle, Logging logging, long j) {
        // The three caller arguments pass through unchanged; the screen context is the only
        // injected value.
        return new SelectableTitleHeader(componentSelectableTitle, logging, j, this.provider.owner.screenContextProvider.get());
    }
}
