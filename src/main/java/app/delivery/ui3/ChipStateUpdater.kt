package app.delivery.ui3

import androidx.compose.runtime.MutableState
import app.goods.GoodsState

/** Updates the flags for the item at the given page index and runs the callback when that item shows similar goods. */
class ChipStateUpdater(private val items: List<GoodsState>, private val onSelected: () -> Unit, private val hasChipFlag: MutableState<Boolean>, private val showDividerFlag: MutableState<Boolean>, private val loadingFlag: MutableState<Boolean>) : suspend (Int) -> Unit { override suspend fun invoke(index: Int) { val item = items.getOrNull(index) ?: return; hasChipFlag.value = item is GoodsState.Image; showDividerFlag.value = item !is GoodsState.SimilarGoods || !item.isGrid; loadingFlag.value = index == 0; if (item is GoodsState.SimilarGoods) onSelected() } }
