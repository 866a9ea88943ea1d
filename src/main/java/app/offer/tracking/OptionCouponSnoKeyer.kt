/*
 * Keys a logged item by its OptionCouponInfo payload's sno; other payload types throw
 * ClassCastException.
 */
package app.offer.tracking

import com.meltatec.feature.ably.domain.dto.option.OptionCouponInfo
import com.meltatec.util.entity.logging.LoggableItem

class OptionCouponSnoKeyer : (LoggableItem<*>) -> String {
    override fun invoke(item: LoggableItem<*>): String {
        return (item.item as OptionCouponInfo).sno.toString()
    }
}
