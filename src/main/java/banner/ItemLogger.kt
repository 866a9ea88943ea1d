/*
 * Forwards each displayed item's logging data to the rolling banner controller's display handler.
 */
package banner

import app.coupon.state2.RollingBannerController
import com.meltatec.util.entity.logging.LoggableItem

class ItemLogger(private val owner: RollingBannerController) : (LoggableItem) -> Unit {
    override fun invoke(logging: LoggableItem) {
        this.owner.onBannerDisplay(logging)
    }
}
