/*
 * Creates an OverviewCategoryHolder from a list of loggable overview categories, adding the screen
 * context of the owning screen component.
 */
package app.di;

import com.meltatec.feature.ably.domain.dto.overview.OverviewCategory;
import com.meltatec.util.entity.logging.LoggableItem;

import java.util.List;

import app.overview2.OverviewCategoryHolder;

public final class OverviewCategoryListFactory implements OverviewCategoryHolder.OverviewCategoryHolderFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public OverviewCategoryListFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public OverviewCategoryHolder create(List<? extends LoggableItem<OverviewCategory>> list) {
        // The list is handed over as given; this factory neither copies nor filters it.
        return new OverviewCategoryHolder(list, this.provider.owner.screenContextProvider.get());
    }
}
