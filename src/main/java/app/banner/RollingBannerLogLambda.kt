/*
 * A suspend function object that passes its private rolling-banner log item to the callback on
 * each call.
 */
package app.banner

import com.meltatec.feature.ably.domain.dto.component.item.RollingBanner
import com.meltatec.util.entity.logging.LoggableItem

class RollingBannerLogLambda(
    private val callback: (LoggableItem<RollingBanner>) -> Unit,
    private val item: LoggableItem<RollingBanner>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        callback(item)
    }
}
