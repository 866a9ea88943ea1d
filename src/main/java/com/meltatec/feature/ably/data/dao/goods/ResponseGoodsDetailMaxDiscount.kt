/*
 * Wraps the nullable maximum-discount item of a goods detail response.
 */
package com.meltatec.feature.ably.data.dao.goods

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailMaxDiscount

data class ResponseGoodsDetailMaxDiscount(
    val item: GoodsDetailMaxDiscount?
)
