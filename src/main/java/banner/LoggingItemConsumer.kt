/*
 * Click callback that passes the banner type fixed at construction, together with the clicked
 * item's logging data, to the controller.
 */
package banner

import app.assembly.BannerType
import app.coupon.state2.RollingBannerController
import com.meltatec.util.entity.logging.LoggableItem

class LoggingItemConsumer(
    private val owner: RollingBannerController,
    private val tracker: BannerType
) : (LoggableItem) -> Unit {
    override fun invoke(logging: LoggableItem) {
        owner.onBannerClick(tracker, logging)
    }
}
