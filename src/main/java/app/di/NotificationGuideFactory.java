/*
 * Creates a NotificationGuideItem from a notification guide entry and its logging data, adding a
 * screen-level notification guide repository and the screen context.
 */
package app.di;

import com.meltatec.feature.ably.domain.dto.component.item.NotificationGuide;
import com.meltatec.util.entity.logging.Logging;

import app.coupon.state2.NotificationGuideItem;

public final class NotificationGuideFactory implements NotificationGuideItem.Factory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public NotificationGuideFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public NotificationGuideItem create(NotificationGuide notificationGuide, Logging logging) {
        ScreenComponentImpl.SwitchingProvider switchingProvider = this.provider;
        // Both injected values are read from owner, the screen component, through their providers
        // on each call.
        return new NotificationGuideItem(notificationGuide, logging, switchingProvider.owner.notificationGuideRepositoryProvider.get(), switchingProvider.owner.screenContextProvider.get());
    }
}
