/*
 * Holds goods with an order string, total count and description; listId may be null.
 */
package com.garlatec.android.domain.dto.goods

import com.garlatec.android.domain.dto.Goods

data class GoodsList(
    val listId: String?,
    val goods : List<Goods>,
    val order: String,
    val total: Int,
    val description: String
)
