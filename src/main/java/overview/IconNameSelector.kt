/*
 * Returns an icon entry's name for use as its list key, so duplicate names give duplicate keys.
 */
package overview

import com.meltatec.feature.ably.domain.dto.overview.OverviewIcon
import com.meltatec.util.entity.logging.LoggableItem

/**
 * Key selector for icon item lookup.
 */
internal class IconNameSelector : (LoggableItem<OverviewIcon>) -> String {
    override fun invoke(item: LoggableItem<OverviewIcon>): String {
        return item.item.name
    }
}
