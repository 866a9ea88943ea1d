/*
 * Click callback bound to one banner type: each call reports the given loggable item to the
 * controller's onBannerClick together with that fixed type.
 */
package banner

import app.assembly.BannerType
import app.coupon.state2.RollingBannerController
import com.meltatec.util.entity.logging.LoggableItem

internal class LoggableItemHandler(
    private val itemHandler: RollingBannerController,
    private val bannerType: BannerType,
) : (LoggableItem) -> Unit {
    override fun invoke(item: LoggableItem) {
        itemHandler.onBannerClick(
            bannerType = bannerType,
            loggableItem = item,
        )
    }
}
