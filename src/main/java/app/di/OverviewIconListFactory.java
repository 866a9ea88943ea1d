/*
 * Creates an OverviewIconHolder from a list of loggable overview icons, adding the screen context
 * of the owning screen component.
 */
package app.di;

import com.meltatec.feature.ably.domain.dto.overview.OverviewIcon;
import com.meltatec.util.entity.logging.LoggableItem;

import java.util.List;

import app.overview2.OverviewIconHolder;

public final class OverviewIconListFactory implements OverviewIconHolder.OverviewIconHolderFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public OverviewIconListFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public OverviewIconHolder create(List<? extends LoggableItem<OverviewIcon>> list) {
        // The list goes to the holder as received; only the screen context is injected.
        return new OverviewIconHolder(list, this.provider.owner.screenContextProvider.get());
    }
}
