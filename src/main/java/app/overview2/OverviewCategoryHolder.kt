/*
 * Holds overview categories with their screen context, a lazily built string list derived from
 * them, and the selected tab index as a flow.
 */
package app.overview2

import com.meltatec.feature.ably.domain.dto.overview.OverviewCategory
import com.meltatec.util.entity.logging.LoggableItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import screen.ScreenContext

class OverviewCategoryHolder(
    @JvmField val categories: List<LoggableItem<OverviewCategory>>,
    val screenContext: ScreenContext
) {
    /**
     * Built by LoggableOverviewDeduper on the first value access and reused afterward; Kotlin's
     * default lazy synchronizes that first build. The unchecked cast requires the deduper to be a
     * function that returns this list.
     */
    @Suppress("UNCHECKED_CAST")
    val lazyCategoryState: Lazy<List<LoggableItem<String>>> =
        lazy(LoggableOverviewDeduper(this) as () -> List<LoggableItem<String>>)

    /**
     * Starts at the first category. Writers set it here, and readers observe the read-only
     * selectedIndexFlow.
     */
    val selectedIndex: MutableStateFlow<Int> = MutableStateFlow(0)

    val selectedIndexFlow: StateFlow<Int> = selectedIndex.asStateFlow()

    fun interface OverviewCategoryHolderFactory {
        fun create(categoryList: List<LoggableItem<OverviewCategory>>): OverviewCategoryHolder
    }
}
