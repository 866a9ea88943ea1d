/*
 * Composes one replay goods card for a lazy list index and marks it selected when it equals the
 * current value of selectedGoodsState. Click and dismiss actions are remembered per goods. The
 * modifier tracks display by the goods' sno and calls onGoodsAction(goods, true).
 */
package ixmerio.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.state.DisplayTracker
import app.compose.state.trackDisplayDefaults
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods
import kotlinx.coroutines.CoroutineScope

class ReplayGoodsItemContent2(val goodsList: List<IxmeRioReplayGoods>, val coroutineScope: CoroutineScope, val uiState: LazyListState, val onGoodsClick: (IxmeRioReplayGoods) -> Unit, val onGoodsToggle: (IxmeRioReplayGoods, Boolean) -> Unit, val imageLoader: DisplayTracker, val onGoodsAction: (IxmeRioReplayGoods, Boolean) -> Unit, val selectedGoodsState: State<IxmeRioReplayGoods?>) {
  @Composable
  operator fun invoke(p1: LazyItemScope, p2: Int) {
    // p2 is the lazy item index; it must lie within goodsList, or get throws
    // IndexOutOfBoundsException.
    val goods = goodsList[p2]
    val isActive = goods == selectedGoodsState.value
    // The cast to GoodsCore throws ClassCastException when the goods' item is of another type.
    ReplayGoodsCard(goods = goods, isSelected = isActive, isLoading = false, onItemClick = remember(coroutineScope, uiState, onGoodsClick, goods) { ReplayGoodsClickAction2(coroutineScope, onGoodsClick, goods, uiState) }, onDismissClick = remember(onGoodsToggle, goods) { GoodsDismissAction(onGoodsToggle, goods) }, modifier = Modifier.trackDisplayDefaults((goods.goods.item as GoodsCore).sno, imageLoader, remember(onGoodsAction, goods) { suspend { onGoodsAction(goods, true) } }))
  }
}
