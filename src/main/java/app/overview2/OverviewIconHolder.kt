/*
 * Pairs a list of overview icons with their screen context, and is built through the nested
 * factory.
 */
package app.overview2

import com.meltatec.feature.ably.domain.dto.overview.OverviewIcon
import com.meltatec.util.entity.logging.LoggableItem
import screen.ScreenContext

class OverviewIconHolder(
    val icons: List<LoggableItem<OverviewIcon>>,
    val screenContext: ScreenContext
) {

    /**
     * The factory takes only the icon list, so the screen context must come from whatever
     * implements it.
     */
    fun interface OverviewIconHolderFactory {
        fun create(iconList: List<LoggableItem<OverviewIcon>>): OverviewIconHolder
    }
}
