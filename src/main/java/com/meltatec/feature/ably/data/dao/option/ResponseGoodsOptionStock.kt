/*
 * Holds a single availableStock Int; nothing here keeps it non-negative.
 */
package com.meltatec.feature.ably.data.dao.option

data class ResponseGoodsOptionStock(
    val availableStock: Int,
)
