/*
 * Callback that passes each loggable item to the controller's onBannerDisplay.
 */
package banner

import app.coupon.state2.RollingBannerController
import com.meltatec.util.entity.logging.LoggableItem

internal class ItemDeleteHandler(
    private val itemHandler: RollingBannerController,
) : (LoggableItem) -> Unit {
    override fun invoke(item: LoggableItem) {
        itemHandler.onBannerDisplay(item)
    }
}
