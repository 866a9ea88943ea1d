package com.meltatec.feature.ixmerio_player.domain.entity

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem

/**
 * 리플레이 타임라인 상품
 *
 * @property goods the goods with its logging and render
 * @property startOffset the second of the replay where the goods is introduced
 */
data class IxmeRioReplayGoods(
    val goods: LoggableGoodsItem<GoodsCore>,
    val startOffset: Int,
)
