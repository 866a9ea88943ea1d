/*
 * Turns an optional seek target into a player position and seeks there. The target is either a
 * goods sno, looked up for its start offset, or a direct offset in seconds.
 */
package ixmerio.ui

import app.playback.PlaybackController
import app.ixmerio.category.IxmeRioReplayViewModel
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods

class ReplayGoodsSeeker(
    private val offsetSource: IxmeRioReplayViewModel.SeekTarget?,
    private val goodsList: List<IxmeRioReplayGoods>,
    private val currentPositionMs: Long,
    private val onBeforeSeek: () -> Unit,
    private val playerControl: PlaybackController,
) {
    operator fun invoke() {
        // If there is no target or no goods has a matching sno, the method returns before
        // onBeforeSeek runs and without seeking.
        val targetOffsetSeconds = when (val target = offsetSource) {
            null -> return
            is IxmeRioReplayViewModel.SeekTarget.ByGoodsSno ->
                goodsList
                    .firstOrNull { it.goods.item.sno == target.goodsSno }
                    ?.startOffset
                    ?: return
            is IxmeRioReplayViewModel.SeekTarget.ByOffset ->
                target.offsetSec
        }
        // For example, offset 30 s with currentPositionMs 5000 gives 25000. A negative difference
        // is raised to 0 before seekTo.
        val targetPositionMs = (targetOffsetSeconds * 1000L) - currentPositionMs
        onBeforeSeek()
        playerControl.seekTo(targetPositionMs.coerceAtLeast(0))
    }
}
