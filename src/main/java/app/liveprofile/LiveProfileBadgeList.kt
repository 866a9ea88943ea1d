/*
 * Wraps each loggable badge into a LiveProfileBadgeItem. All items receive the same index, so
 * their keys differ only in profile status and sno.
 */
package app.liveprofile

import com.meltatec.feature.ably.domain.dto.component.item.LiveProfileBadge
import com.meltatec.util.entity.logging.LoggableItem
import screen.ScreenContext

class LiveProfileBadgeList(
    itemList: List<LoggableItem<LiveProfileBadge>>,
    index: Int,
    val listId: Long,
    val screenContext: ScreenContext,
) {

    /**
     * Set to true when any item navigates; nothing in this class resets it.
     */
    var reloadReserved = false

    val items = itemList.map { item ->
        LiveProfileBadgeItem(
            badge = item.item,
            index = index,
            logging = item.logging,
            screenContext = screenContext,
            onNavigate = { reloadReserved = true },
        )
    }
}
