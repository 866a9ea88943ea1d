package ixmerio.ui

import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods
import kotlinx.coroutines.CoroutineScope

/**
 * Carries one goods item and its selected flag into the select callback.
 */
class ReplayGoodsSelectAction(
    private val state: l2.a1_2,
    private val onSelect: (IxmeRioReplayGoods, Boolean) -> Unit,
    private val goods: IxmeRioReplayGoods,
    private val selected: Boolean
) : suspend (CoroutineScope) -> Unit {
    /**
     * The state action runs before the callback, so onSelect sees the state after it has changed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        state.a.a()
        onSelect(goods, selected)
    }
}
