package overview

import com.meltatec.feature.ably.domain.dto.overview.OverviewCategory
import com.meltatec.util.entity.logging.LoggableItem

/**
 * Key of a category list item: the category's serial number.
 */
internal class CategoryKeySelector :
    (Int, LoggableItem<OverviewCategory>) -> Any {
    override fun invoke(
        index: Int,
        category: LoggableItem<OverviewCategory>,
    ): Any {
        // The index is ignored. sno must be unique and storable in a Bundle, which lazy list keys
        // require.
        return category.item.sno
    }
}
