/*
 * Creates a ThreeColFilterStateImpl from a long value and a ThreeColFilter entity, adding the
 * screen context of the owning screen component.
 */
package app.di;

import com.meltatec.feature.ably.domain.dto.component.filter.ThreeColFilter;

import app.filter.state.ThreeColFilterStateImpl;

public final class ThreeColFilterFactory implements ThreeColFilterStateImpl.Factory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public ThreeColFilterFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public ThreeColFilterStateImpl create(long j, ThreeColFilter threeColFilter) {
        // Both caller arguments keep their order, and the screen context is appended last.
        return new ThreeColFilterStateImpl(j, threeColFilter, this.provider.owner.screenContextProvider.get());
    }
}
