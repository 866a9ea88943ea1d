package app.folder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.channel2.AnalyticsTracker
import app.paging.PagingState
import com.garlatec.android.R
import commerce.goods.GoodsItemPresenter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/** The goods editor's close button (top bar). */
@Composable
internal fun CloseIconButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(Icons.Default.Close, contentDescription = null)
    }
}

/**
 * The liked goods, three to a row, under a full-width count header; a tap on a card toggles its selection
 * ([SelectableGoodsContent]). Nearing the end while paging is idle asks [goodsActionHandler] (the list's paging
 * state holder) for the next page.
 */
@Composable
internal fun FolderGoodsGrid(
    totalCount: Int,
    selectedIds: () -> Set<Long>,
    hasSelection: State<Boolean>,
    goodsItems: () -> List<GoodsItemPresenter>,
    goodsActionHandler: AnalyticsTracker<*>,
    gridState: LazyGridState,
    onToggle: (Long) -> Unit,
    modifier: Modifier,
) {
    LaunchedEffect(gridState, goodsActionHandler) {
        val nearEnd = snapshotFlow {
            val last = gridState.layoutInfo.visibleItemsInfo.lastOrNull()
            last == null || last.index >= gridState.layoutInfo.totalItemsCount - 6
        }
        combine(nearEnd, goodsActionHandler.getEvents()) { end, state -> end && state is PagingState.IdleState }
            .distinctUntilChanged()
            .filter { it }
            .collect { goodsActionHandler.track() }
    }
    val goods = goodsItems()
    val onSelect: (GoodsItemPresenter) -> Unit = { onToggle(it.goodsSno) }
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier.fillMaxSize(),
        state = gridState,
        // Room for the delete button over the bottom of the grid (drawn while goods are left).
        contentPadding = PaddingValues(bottom = if (totalCount > 0) 80.dp else 0.dp),
    ) {
        item(key = "goods_count", span = FullLineSpanProvider(), content = GoodsCountItem(totalCount))
        items(
            count = goods.size,
            key = { index -> goods[index].hashCode() },
            contentType = { index -> ZeroGoodsKey()(goods[index]) },
            itemContent = SelectableGoodsContent(goods, onSelect, selectedIds),
        )
    }
}

/**
 * The delete button over the bottom of the goods editor; nothing is drawn once no goods are left, and it is
 * enabled only while some goods are selected (as the compiled FolderGoodsEditContent2's button).
 */
@Composable
internal fun FolderGoodsDeleteButton(totalCount: Int, selectedIds: () -> Set<Long>, onClick: () -> Unit) {
    if (totalCount == 0) return
    Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.BottomCenter) {
        Button(onClick = onClick, enabled = selectedIds().isNotEmpty(), modifier = Modifier.fillMaxWidth().height(48.dp)) {
            Text(stringResource(R.string.delete))
        }
    }
}
