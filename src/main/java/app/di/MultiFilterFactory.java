/*
 * Creates a MultiFilterPresenter from a set, a Multi filter entity and a selection collector,
 * adding the screen context.
 */
package app.di;

import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity;

import java.util.LinkedHashSet;

import app.filter2.FilterSelectionCollector;
import screen.filter.MultiFilterPresenter;

public final class MultiFilterFactory implements MultiFilterPresenter.MultiFilterPresenterFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public MultiFilterFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public MultiFilterPresenter create(LinkedHashSet linkedHashSet, ScreenFilterEntity.Multi multi, FilterSelectionCollector filterSelectionCollector) {
        // The LinkedHashSet is a raw type, so its element type is unchecked here; the set and the
        // collector pass to the presenter unchanged.
        return new MultiFilterPresenter(linkedHashSet, multi, filterSelectionCollector, this.provider.owner.screenContextProvider.get());
    }
}
