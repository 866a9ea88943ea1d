/*
 * Holds a notification guide with its logging data and a TokenRepository, and exposes a lazily
 * created value produced by CouponFlowProvider, which is given this item.
 */
package app.coupon.state2

import app.repository.TokenRepository
import com.meltatec.feature.ably.domain.dto.component.item.NotificationGuide
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext

class NotificationGuideItem(
    val notificationGuide: NotificationGuide,
    val logging: Logging,
    val notificationGuideRepository: TokenRepository,
    val screenContext: ScreenContext,
) {

    /**
     * The provider object is constructed now but invoked only on the first read of
     * lazyGuide.value. Kotlin's default lazy mode synchronizes that first call, so later reads
     * reuse the same value.
     */
    val lazyGuide = lazy(CouponFlowProvider(this))

    interface Factory {
        fun create(notificationGuide: NotificationGuide, logging: Logging): NotificationGuideItem
    }
}
