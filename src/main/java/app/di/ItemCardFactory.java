/*
 * Creates a RankingFilterViewModel from a filter reset reference, adding the screen's filter
 * repository, the app-wide preference object and the screen context.
 */
package app.di;

import app.main.FilterResetReference;
import app.ranking.filter.RankingFilterViewModel;

public final class ItemCardFactory implements RankingFilterViewModel.ViewModelFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public ItemCardFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public RankingFilterViewModel create(FilterResetReference filterResetReference) {
        ScreenComponentImpl.SwitchingProvider provider = this.provider;
        // The filter repository and the screen context are screen-level values read from owner;
        // only the preference object comes from appComponent.
        return new RankingFilterViewModel(filterResetReference, provider.owner.filterRepositoryProvider.get(), provider.appComponent.preferenceProvider.get(), provider.owner.screenContextProvider.get());
    }
}
