/*
 * Creates an ImageToggleFilter from a string and an image-toggle filter entity, adding the screen
 * context of the owning screen component.
 */
package app.di;

import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity;

import screen.filter.ImageToggleFilter;

public final class ImageToggleFilterFactory implements ImageToggleFilter.ImageToggleFilterFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public ImageToggleFilterFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public ImageToggleFilter create(String str, ScreenFilterEntity.ImageToggle imageToggle) {
        // Both caller arguments are passed through unchanged, in the order received.
        return new ImageToggleFilter(str, imageToggle, this.provider.owner.screenContextProvider.get());
    }
}
