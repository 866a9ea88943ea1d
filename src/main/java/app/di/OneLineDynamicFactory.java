/*
 * Creates a OneLineDynamicHeader from a loggable one-line dynamic header item, adding the screen
 * context of the owning screen component.
 */
package app.di;

import com.meltatec.feature.ably.domain.dto.component.header.ComponentOneLineDynamic;
import com.meltatec.util.entity.logging.LoggableItem;

import app.headertoggle.OneLineDynamicHeader;

public final class OneLineDynamicFactory implements OneLineDynamicHeader.OneLineDynamicHeaderFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public OneLineDynamicFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public OneLineDynamicHeader create(LoggableItem<ComponentOneLineDynamic> loggableItem) {
        // The loggable item is the only caller input, and it is forwarded unchanged.
        return new OneLineDynamicHeader(loggableItem, this.provider.owner.screenContextProvider.get());
    }
}
