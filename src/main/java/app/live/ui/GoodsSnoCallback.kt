/*
 * Gives a click handler with no arguments that passes the wrapped goods item's sno to onSelected.
 */
package app.live.ui

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem

class GoodsSnoCallback(
    val onSelected: (Long) -> Unit,
    val item: LoggableGoodsItem<GoodsCore>,
) : () -> Unit {
    override fun invoke() {
        onSelected(item.item.sno)
    }
}
