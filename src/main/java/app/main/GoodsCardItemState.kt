/*
 * A card row is either a goods item with its presenter or a primary card item, so an exhaustive
 * when needs only these two cases.
 */
package app.main

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem
import commerce.goods.GoodsItemPresenter
import app.coupon.state2.PrimaryCardItem

sealed interface GoodsCardItemState {
    data class GoodsItemState(val goodsCardState: GoodsItemPresenter, val item: LoggableGoodsItem<GoodsCore>) : GoodsCardItemState
    data class PrimaryCardItemState(val item: PrimaryCardItem) : GoodsCardItemState
}
