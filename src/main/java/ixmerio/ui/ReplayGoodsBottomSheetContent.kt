/*
 * Renders the replay goods list inside a bottom sheet's column as a full-width lazy column. Items
 * are spaced 12dp apart, and the list has 12dp padding on every side except the bottom.
 * FeedListBuilder builds the items from the stored title, list, callbacks, selection state,
 * coroutine scope and scroll state.
 */
package ixmerio.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.state.DisplayTracker
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.ColumnScope

/**
 * The same uiState instance is given both to the LazyColumn as its scroll state and to
 * FeedListBuilder.
 */
class ReplayGoodsBottomSheetContent(val imageLoader: DisplayTracker, val title: String, val goodsList: List<IxmeRioReplayGoods>, val onDismiss: (IxmeRioReplayGoods) -> Unit, val onGoodsToggle: (IxmeRioReplayGoods, Boolean) -> Unit, val onGoodsAction: (IxmeRioReplayGoods, Boolean) -> Unit, val selectedGoodsState: State<IxmeRioReplayGoods?>, val coroutineScope: CoroutineScope, val uiState: LazyListState) {
  @Composable
  operator fun invoke(p1: ColumnScope) {
    // The builder is cached across recompositions and rebuilt only when a listed key changes.
    // selectedGoodsState is not a key, so a change of selection is read through the same State
    // object rather than by rebuilding.
    LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp), contentPadding = PaddingValues(start = 12.dp, top = 12.dp, end = 12.dp), modifier = Modifier.fillMaxWidth(1f), state = uiState, content = remember(title, onDismiss, onGoodsToggle, imageLoader, onGoodsAction, goodsList, coroutineScope, uiState) { FeedListBuilder(imageLoader, title, goodsList, onDismiss, onGoodsToggle, onGoodsAction, selectedGoodsState, coroutineScope, uiState) })
  }
}
