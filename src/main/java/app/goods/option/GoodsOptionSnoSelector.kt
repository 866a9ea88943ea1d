/*
 * Maps an index and an option component to the component's goodsOptionSno, ignoring the index.
 */
package app.goods.option

import com.meltatec.feature.ably.domain.dto.OptionComponent

class GoodsOptionSnoSelector : (Int, OptionComponent) -> Long? {
    override fun invoke(p1: Int, p2: OptionComponent): Long? {
        return p2.goodsOptionSno
    }
}
