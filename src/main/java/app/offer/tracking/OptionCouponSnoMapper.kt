/*
 * Maps a logged item to its OptionCouponInfo payload's sno as text; other payloads throw.
 */
package app.offer.tracking

import com.meltatec.feature.ably.domain.dto.option.OptionCouponInfo
import com.meltatec.util.entity.logging.LoggableItem

class OptionCouponSnoMapper : (LoggableItem<*>) -> String {
    override fun invoke(item: LoggableItem<*>): String {
        return (item.item as OptionCouponInfo).sno.toString()
    }
}
