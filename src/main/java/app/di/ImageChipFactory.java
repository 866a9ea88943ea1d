/*
 * Creates an ImageChipPresenter from an image chip item and its logging data, adding the screen
 * context of the owning screen component.
 */
package app.di;

import com.meltatec.feature.ably.domain.dto.component.item.ImageChipItem;
import com.meltatec.util.entity.logging.Logging;

import ui.imagechip.ImageChipPresenter;

public final class ImageChipFactory implements ImageChipPresenter.Factory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public ImageChipFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public ImageChipPresenter create(ImageChipItem imageChipItem, Logging logging) {
        // Only the screen context is injected; both caller arguments are forwarded unchanged.
        return new ImageChipPresenter(imageChipItem, logging, this.provider.owner.screenContextProvider.get());
    }
}
