/*
 * Binds one goods item to a two-argument callback, so a call with no arguments reports that item
 * with the flag false.
 */
package ixmerio.ui

import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods

class GoodsDismissAction(
    private val onGoodsSelected: (IxmeRioReplayGoods, Boolean) -> Unit,
    private val goods: IxmeRioReplayGoods
) : () -> Unit {
    override fun invoke() {
        onGoodsSelected(goods, false)
    }
}
