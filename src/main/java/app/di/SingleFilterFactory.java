/*
 * Creates a SingleFilter from a Single filter entity, adding the screen context of the owning
 * screen component.
 */
package app.di;

import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity;

import screen.filter.SingleFilter;

public final class SingleFilterFactory implements SingleFilter.SingleFilterFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public SingleFilterFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public SingleFilter create(ScreenFilterEntity.Single single) {
        // The entity passes through unchanged; the context is fetched through owner's provider on
        // each call.
        return new SingleFilter(single, this.provider.owner.screenContextProvider.get());
    }
}
