/*
 * Immutable input for a discount calculation; additional defaults to an empty map.
 */
package com.meltatec.feature.ably.domain.dto.goods.discount

data class GoodsDetailDiscountCalcRequestParam(
    val itemKey: String,
    val groupType: String,
    val additional: Map<String, Any> = mapOf()
)
