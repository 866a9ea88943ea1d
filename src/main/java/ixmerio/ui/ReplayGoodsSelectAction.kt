/*
 * Handles selecting a goods item from the bottom sheet. It hides the sheet first and then reports
 * the goods and selected flag that were captured at construction.
 */
package ixmerio.ui

import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ReplayGoodsSelectAction(
    private val state: BottomSheetScaffoldState,
    private val onSelect: (IxmeRioReplayGoods, Boolean) -> Unit,
    private val goods: IxmeRioReplayGoods,
    private val selected: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // hide suspends until the sheet is hidden; if the coroutine is cancelled here, onSelect is
        // never called.
        state.bottomSheetState.hide()
        onSelect(goods, selected)
    }
}
