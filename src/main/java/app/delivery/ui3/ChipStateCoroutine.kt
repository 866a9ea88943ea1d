package app.delivery.ui3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.goods.GoodsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Collects the pager's current page and updates the flags for the item shown on it. */
class ChipStateCoroutine(private val viewModel: PagerState, private val items: List<GoodsState>, private val onSelected: () -> Unit, private val hasChipFlag: MutableState<Boolean>, private val showDividerFlag: MutableState<Boolean>, private val loadingFlag: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) { snapshotFlow { viewModel.currentPage }.collectLatest(ChipStateUpdater(items, onSelected, hasChipFlag, showDividerFlag, loadingFlag)) } }
