/*
 * Creates a SingleTreeFilter from a SingleTree filter entity, adding the screen context of the
 * owning screen component.
 */
package app.di;

import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity;

import screen.filter.SingleTreeFilter;

public final class SingleTreeFilterFactory implements SingleTreeFilter.SingleTreeFilterFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public SingleTreeFilterFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public SingleTreeFilter create(ScreenFilterEntity.SingleTree singleTree) {
        // The entity is forwarded unchanged; the screen context is read through owner's provider
        // on each call.
        return new SingleTreeFilter(singleTree, this.provider.owner.screenContextProvider.get());
    }
}
