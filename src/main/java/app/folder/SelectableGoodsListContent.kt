/*
 * Renders a three-column selectable grid through EmptyAwareList. It passes in the state delegator,
 * the grid state, 2dp spacing, a border predicate and a selection callback. index, folders and
 * selectedIds are used here only as remember keys for that callback.
 */
package app.folder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import commerce.goods.GoodsItemPresenter
import lazylist.EmptyAwareList
import liststate.ListStateDelegator

class SelectableGoodsListContent(
    private val modifier: Modifier,
    private val listStateDelegator: ListStateDelegator<*>,
    private val listState: androidx.compose.foundation.lazy.grid.LazyGridState,
    private val index: Int,
    private val folders: () -> List<GoodsItemPresenter>,
    private val selectedIds: () -> Set<Long>,
    private val onSelect: (selectedId: Long) -> Unit,
    private val isEditing: State<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The 2dp top padding matches the 2dp spacing between items.
        val contentPadding = PaddingValues(
            top = 2.dp,
            end = 0.dp,
        )
        // The remembered lambda keeps one identity across recompositions but reads isEditing.value
        // each time it is called, so the border follows the current editing state.
        val isNeedBorder = remember {
            { isEditing.value }
        }
        val finalModifier = modifier.fillMaxWidth(1f)
        // A new forwarding lambda is created only when index, the folders or selectedIds function
        // references, or the constructor's onSelect change. Otherwise EmptyAwareList receives the
        // same instance.
        val onSelect = remember(index, folders, selectedIds, this.onSelect) {
            { selectedId: Long ->
                this.onSelect(selectedId)
            }
        }

        EmptyAwareList(
            listStateDelegator = listStateDelegator,
            isNeedBorder = isNeedBorder,
            modifier = finalModifier,
            columns = 3,
            listState = listState,
            itemSpacing = Arrangement.spacedBy(2.dp),
            contentPadding = contentPadding,
            onSelect = onSelect,
        )
    }
}
