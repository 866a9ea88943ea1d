package overview

import com.meltatec.feature.ably.domain.dto.overview.OverviewCategory
import com.meltatec.util.entity.logging.LoggableItem

/**
 * Item key by index: applies the key selector to the item at that index.
 */
internal class IconItemContent(
    private val key: CategoryKeySelector,
    private val item: List<LoggableItem<OverviewCategory>>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // The index must be within the list, or an IndexOutOfBoundsException is thrown.
        return key(index, item[index])
    }
}
