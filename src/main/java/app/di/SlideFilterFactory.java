/*
 * Creates a SlideFilter from a Slide filter entity, adding the screen context of the owning screen
 * component.
 */
package app.di;

import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity;

import screen.filter.SlideFilter;

public final class SlideFilterFactory implements SlideFilter.SlideFilterFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public SlideFilterFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public SlideFilter create(ScreenFilterEntity.Slide slide) {
        // The entity is forwarded unchanged; only the screen context is injected.
        return new SlideFilter(slide, this.provider.owner.screenContextProvider.get());
    }
}
