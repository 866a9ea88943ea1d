package app.ui.actions2

import app.coupon.state2.NotificationGuideItem
import app.coupon.state2.NotificationGuideRegistration
import kotlinx.coroutines.launch

/**
 * Callback that takes a key string and launches a coroutine in the notification guide item's
 * screen context.
 */
class KeyActionHandler(private val receiver: NotificationGuideItem) : (String) -> Unit {
    override fun invoke(key: String) {
        receiver.screenContext.launch(block = )
    }
}
