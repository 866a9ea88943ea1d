package app.ui.actions2

import app.coroutines.context.CoroutineLauncher
import app.coupon.state2.NotificationGuideItem
import app.coupon.state2.NotificationGuideRegistration

class KeyActionHandler(private val receiver: NotificationGuideItem) : (String) -> Unit {
    override fun invoke(key: String) {
        // Launches registration for the key on the screen context, with null as the third
        // argument.
        CoroutineLauncher.launch(receiver.screenContext, block = NotificationGuideRegistration(receiver, key, null))
    }
}
