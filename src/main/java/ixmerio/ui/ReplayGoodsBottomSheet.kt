/*
 * Holds everything the replay goods sheet needs and, when invoked as column content, forwards it
 * to showReplayPlayer. Only the goods list and the count are changed on the way, each by being
 * wrapped in a remembered object. The list wrapper is rebuilt only when goodsList changes. The
 * count wrapper is made once per composition position and keeps the countState it was first given,
 * even if a later instance is constructed with another one.
 */
package ixmerio.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.playback.PlaybackController
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListState

/**
 * Sheet content of the replay goods bottom sheet scaffold.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ReplayGoodsBottomSheet(
    private val isOpen: Boolean,
    private val goodsList: List<IxmeRioReplayGoods>,
    private val sheetHeight: Long,
    private val sheetState: ReplayChildState,
    private val replayHandler: PlaybackController,
    private val feedStore: BottomSheetScaffoldState,
    private val scope: CoroutineScope,
    private val replayRepository: LazyListState,
    private val onGoodsIndexClick: (IxmeRioReplayGoods, Int) -> Unit,
    private val onGoodsClick: (IxmeRioReplayGoods, Boolean) -> Unit,
    private val onFenbeRia: (IxmeRioReplayGoods, Boolean) -> Unit,
    private val countState: State<Int>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Arguments are positional, so their order must match showReplayPlayer's parameter list.
        // onGoodsClick and onFenbeRia have the same type, so the code would still compile if the
        // two were swapped.
        showReplayPlayer(
            isOpen,
            remember(goodsList) { ConstantListSupplier(goodsList) },
            remember { IntStateReader(countState) },
            sheetHeight,
            sheetState,
            replayHandler,
            feedStore,
            scope,
            replayRepository,
            onGoodsIndexClick,
            onGoodsClick,
            onFenbeRia
        )
    }
}
