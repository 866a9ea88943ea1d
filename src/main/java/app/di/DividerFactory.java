/*
 * Creates a DividerItem from a divider entry and its logging data, plus the screen context from
 * the owning screen component.
 */
package app.di;

import com.meltatec.feature.ably.domain.dto.section.sectionItem.item.Divider;
import com.meltatec.util.entity.logging.Logging;

import app.coupon.state2.DividerItem;

public final class DividerFactory implements DividerItem.Factory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public DividerFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public DividerItem create(Divider divider, Logging logging) {
        // The context comes from owner, the screen-level graph, rather than appComponent.
        return new DividerItem(divider, logging, this.provider.owner.screenContextProvider.get());
    }
}
