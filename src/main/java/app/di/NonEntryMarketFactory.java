/*
 * Creates a NonEntryMarketItem from a non-entry market entry and its logging data, adding the
 * screen context of the owning screen component.
 */
package app.di;

import com.meltatec.feature.ably.domain.dto.component.item.NonEntryMarket;
import com.meltatec.util.entity.logging.Logging;

import app.coupon.state2.NonEntryMarketItem;

public final class NonEntryMarketFactory implements NonEntryMarketItem.Factory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public NonEntryMarketFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public NonEntryMarketItem create(NonEntryMarket nonEntryMarket, Logging logging) {
        // Only the screen context is injected; the two caller arguments pass through unchanged.
        return new NonEntryMarketItem(nonEntryMarket, logging, this.provider.owner.screenContextProvider.get());
    }
}
