/*
 * Creates a TitleSegmentsHeader from a loggable title-segments item and a long value, adding the
 * screen context of the owning screen component.
 */
package app.di;

import com.meltatec.feature.ably.domain.dto.component.header.ComponentTitleSegments;
import com.meltatec.util.entity.logging.LoggableItem;

import app.headertoggle.TitleSegmentsHeader;

public final class TitleSegmentsFactory implements TitleSegmentsHeader.TitleSegmentsHeaderFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public TitleSegmentsFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public TitleSegmentsHeader create(LoggableItem<ComponentTitleSegments> loggableItem, long j) {
        // The screen context, read through owner's provider, is the only injected value.
        return new TitleSegmentsHeader(loggableItem, j, this.provider.owner.screenContextProvider.get());
    }
}
