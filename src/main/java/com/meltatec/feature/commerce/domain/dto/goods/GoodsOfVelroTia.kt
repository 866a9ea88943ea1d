/*
 * Data class for a list of loggable goods items together with isLast, lastSno and listId, so equal
 * field values give equal instances.
 */
package com.meltatec.feature.commerce.domain.dto.goods

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem

data class GoodsOfVelroTia(
    val itemList: List<LoggableGoodsItem<GoodsCore>>,
    val isLast: Boolean,
    val lastSno: Long,
    val listId: String
)
