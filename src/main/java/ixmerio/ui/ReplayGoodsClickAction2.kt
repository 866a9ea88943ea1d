/*
 * Click handler that starts a scroll of the goods list back to its first item and reports the
 * bound goods item to the callback.
 */
package ixmerio.ui

import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListState

class ReplayGoodsClickAction2(
    private val scope: CoroutineScope,
    private val onGoodsClick: (IxmeRioReplayGoods) -> Unit,
    private val goods: IxmeRioReplayGoods,
    private val replayRepository: LazyListState
) : () -> Unit {
    override fun invoke() {
        // Moves the list back to its first item before handling the click.
        scope.launch {
            replayRepository.animateScrollToItem(0, 0)
        }
        // launch returns at once, so this callback runs while the scroll is only starting, not
        // after it finishes.
        onGoodsClick(goods)
    }
}
