/*
 * Draws the live goods sheet's body for the selected ListTab, reading state directly from the
 * hosting GoodsSheetFragment's view models: the registered tab lists the goods, each with a remove
 * link, and the search tab shows only a result count.
 */
package live.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.livebroadcast.ListTab
import app.ui2.AppTheme

/**
 * The live goods sheet's list for the current tab: the campaign's registered goods, each with its
 * remove link, or how many goods the search tab found.
 */
@Composable
fun DateComposer(fragment: GoodsSheetFragment, uiState: State<ListTab>) {
    // Reading uiState.value here makes this recompose when the tab changes, and each branch
    // collects only the flow it needs.
    when (uiState.value) {
        ListTab.RegisteredTab -> {
            val registered by fragment.panelViewModel.value.state.collectAsState()
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                items(registered.goods) { goods ->
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                        Text(text = goods.item.name, modifier = Modifier.weight(1f), color = AppTheme.colors.textPrimary)
                        // The link removes the goods item by its sno through goodsViewModel, and
                        // the row goes away only when panelViewModel's state no longer holds it.
                        Text(
                            text = "삭제",
                            modifier = Modifier.clickable { fragment.goodsViewModel.removeGoods(goods.item.sno) },
                            color = AppTheme.colors.textPrimary,
                        )
                    }
                }
            }
        }
        ListTab.SearchTab -> {
            // Only the size of itemsState is used here; the items found are not listed on this
            // tab.
            val found by fragment.cartViewModel.value.itemsState.collectAsState()
            Text(
                text = "검색 결과 ${found.size}개",
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                color = AppTheme.colors.textPrimary,
            )
        }
    }
}
