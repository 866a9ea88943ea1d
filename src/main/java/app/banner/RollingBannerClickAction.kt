/*
 * Wraps a banner click callback and its item as a suspend call that passes that item to the
 * callback when invoked.
 */
package app.banner

import com.meltatec.feature.ably.domain.dto.component.item.RollingBanner
import com.meltatec.util.entity.logging.LoggableItem

internal class RollingBannerClickAction(
    private val onClick: (LoggableItem<RollingBanner>) -> Unit,
    private val item: LoggableItem<RollingBanner>
) {
    suspend operator fun invoke() {
        onClick.invoke(item)
    }
}
