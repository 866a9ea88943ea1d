/*
 * Creates a DescriptionItem from a description card and its logging data, adding the screen
 * context taken from the owning screen component.
 */
package app.di;

import com.meltatec.feature.ably.domain.dto.component.item.DescriptionCard;
import com.meltatec.util.entity.logging.Logging;

import app.coupon.state2.DescriptionItem;

public final class DescriptionCardFactory implements DescriptionItem.Factory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public DescriptionCardFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public DescriptionItem create(DescriptionCard descriptionCard, Logging logging) {
        // owner is the screen-level ScreenComponentImpl behind the shared provider.
        return new DescriptionItem(descriptionCard, logging, this.provider.owner.screenContextProvider.get());
    }
}
