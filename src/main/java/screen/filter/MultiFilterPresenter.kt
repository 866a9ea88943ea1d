/*
 * Drives a multi-select filter whose items may show as a short preview until expanded. The
 * expanded flag lives in Compose mutable state, so composition that reads expanded recomposes when
 * expand() sets it. Each item tap launches a coroutine on the screen context that rebuilds the
 * whole selected-value list and dispatches it as one query.
 */
package screen.filter

import androidx.compose.runtime.mutableStateOf
import com.meltatec.feature.ably.domain.dto.component.filter.FilterMultiItem
import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity
import kotlinx.coroutines.launch
import app.filter2.FilterSelectionCollector
import app.constants4.FilterResult
import screen.ScreenContext

internal class MultiFilterPresenter(
    private val expandedSet: MutableSet<String>,
    override val entity: ScreenFilterEntity.Multi,
    private val clickMoreListener: FilterSelectionCollector,
    private val screenContext: ScreenContext,
) : MultiFilterHolder {

    /**
     * Starts expanded if the id is already in expandedSet or there is nothing to hide: 4 possible
     * items with a preview count of 5 gives true. This class only reads expandedSet.
     */
    private val expandedState = mutableStateOf(
        expandedSet.contains(entity.id) || entity.possibleItems.size <= entity.previewItemCount,
    )

    override val expanded: Boolean
        get() = expandedState.value

    override fun expand() {
        expandedState.value = true
        clickMoreListener(entity.id)
    }

    override fun onItemSelected(item: FilterMultiItem) {
        screenContext.launch {
            // The current selection comes from the entity's isSelected flags, not from any state
            // kept here.
            val currentSelection = entity.possibleItems
                .filter { it.isSelected }
                .map { it.queryValue }

            // Toggles the tapped value: with "a" and "b" selected, tapping selected "b" sends
            // ["a"], and tapping unselected "c" sends ["a", "b", "c"].
            val finalSelection = if (item.isSelected) {
                currentSelection - item.queryValue
            } else {
                currentSelection + item.queryValue
            }

            val filterResult = FilterResult(
                filterQueryMap = mapOf(entity.queryName to finalSelection),
            )

            screenContext.dispatchAim(filterResult)
        }
    }

    interface MultiFilterPresenterFactory {
        fun create(
            expandedSet: LinkedHashSet<String>,
            entity: ScreenFilterEntity.Multi,
            clickMoreListener: FilterSelectionCollector,
        ): MultiFilterPresenter
    }
}
