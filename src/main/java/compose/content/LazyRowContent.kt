/*
 * Builds a horizontal filter row with a search button first, then an AllFilterItem, then one chip
 * per filter keyed by its sno. The selection comes in as selectedSno and changes go out through
 * onFilterSelected. The search item also receives the coroutine scope and list state.
 */
package compose.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import com.meltatec.feature.commerce.domain.entity.calvano.CalvaNoFilter
import kotlinx.coroutines.CoroutineScope

/**
 * LazyRow 컨텐츠 람다
 */
class LazyRowContent(
    private val filters: List<CalvaNoFilter>,
    private val searchActive: Boolean,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val onSearchClick: () -> Unit,
    private val selectedSno: Long?,
    private val onFilterSelected: (Long?) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.item(content = { SearchButtonItem(searchActive, coroutineScope, listState, onSearchClick) })

        listScope.item(content = { AllFilterItem(selectedSno, onFilterSelected) })

        val keyMapper = FilterSnoMapper()
        // Each chip's key is its filter's sno, so a chip keeps its identity when the filters move.
        // Lazy lists reject duplicate keys, so sno values must be unique.
        listScope.items(
            count = filters.size,
            key = keyMapper.let { k -> { index: Int -> k.invoke(filters[index]) } },
            contentType = ListItemInvoker(filters, NullResultLambda).let { ct -> { index: Int -> ct(index) } },
            itemContent = filters.let { list ->
                CalvaNoFilterChip(list, selectedSno, onFilterSelected)
            }
        )
    }
}
