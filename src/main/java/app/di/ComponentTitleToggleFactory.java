/*
 * Creates a TitleToggleHeader from a header type, a loggable title-toggle item and a long value.
 * It adds a review-list object from the app component and the screen context from the screen
 * component.
 */
package app.di;

import com.meltatec.feature.ably.domain.dto.component.header.ComponentHeaderType;
import com.meltatec.feature.ably.domain.dto.component.header.ComponentTitleToggle;
import com.meltatec.util.entity.logging.LoggableItem;

import app.headertoggle.TitleToggleHeader;

public final class ComponentTitleToggleFactory implements TitleToggleHeader.TitleToggleHeaderFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public ComponentTitleToggleFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public TitleToggleHeader create(ComponentHeaderType componentHeaderType, LoggableItem<ComponentTitleToggle> loggableItem, long j) {
        ScreenComponentImpl.SwitchingProvider switchingProvider = this.provider;
        // get() is called on both providers on every create, and this factory caches nothing
        // between calls.
        return new TitleToggleHeader(componentHeaderType, loggableItem, j, switchingProvider.appComponent.reviewListProvider.get(), switchingProvider.owner.screenContextProvider.get());
    }
}
