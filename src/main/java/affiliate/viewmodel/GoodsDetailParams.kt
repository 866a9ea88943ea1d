/*
 * Pairs a goods item with its screen context. The nested factory builds instances from the goods
 * alone.
 */
package affiliate.viewmodel

import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import screen.ScreenContext

class GoodsDetailParams(
    val goods: GoodsBasic.Goods,
    val screenContext: ScreenContext,
) {
    interface Factory {
        fun create(goods: GoodsBasic.Goods): GoodsDetailParams
    }
}
