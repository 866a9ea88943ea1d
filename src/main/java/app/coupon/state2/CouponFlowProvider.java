/*
 * Turns the stored state of one notification guide into a StateFlow of Boolean. The guide
 * repository is observed by the guide's key, and the flow is shared eagerly in the screen context,
 * so collection starts at once rather than waiting for a subscriber.
 */
package app.coupon.state2;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

import kotlin.jvm.functions.Function0;

public final class CouponFlowProvider implements Function0 {
    public final NotificationGuideItem $notificationGuideItem;

    public CouponFlowProvider(NotificationGuideItem item) {
        this.$notificationGuideItem = item;
    }

    @Override
    public final Object invoke() {
        // Each invoke builds and starts a new shared flow in the screen context, so repeated calls
        // do not reuse an earlier one.
        NotificationGuideItem item = this.$notificationGuideItem;
        // Exposes the stored guide state as a state flow that starts as false
        return FlowKt.stateIn(item.getNotificationGuideRepository().observe(item.getNotificationGuide().getKey()), item.getScreenContext(), SharingStarted.Companion.getEagerly(), Boolean.FALSE);
    }
}
