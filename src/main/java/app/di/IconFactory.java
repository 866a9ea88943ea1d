/*
 * Creates an IconStateImpl from an icon, its logging data and a banner type, adding the screen
 * context of the owning screen component.
 */
package app.di;

import com.meltatec.feature.ably.domain.dto.component.item.Icon;
import com.meltatec.util.entity.logging.Logging;

import app.assembly.BannerType;
import app.icon2.IconStateImpl;

public final class IconFactory implements IconStateImpl.Factory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public IconFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public IconStateImpl create(Icon icon, Logging logging, BannerType bannerType) {
        // The banner type is forwarded unchanged; this factory picks no variant itself.
        return new IconStateImpl(icon, logging, bannerType, this.provider.owner.screenContextProvider.get());
    }
}
