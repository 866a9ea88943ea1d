/*
 * A suspend function object that, when invoked, hands its stored rolling-banner log item to the
 * callback.
 */
package app.banner

import com.meltatec.feature.ably.domain.dto.component.item.RollingBanner
import com.meltatec.util.entity.logging.LoggableItem

class PromotionBannerLogLambda(
    private val callback: (LoggableItem<RollingBanner>) -> Unit,
    val item: LoggableItem<RollingBanner>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        callback(item)
    }
}
