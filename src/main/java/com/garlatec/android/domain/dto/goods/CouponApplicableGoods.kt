/*
 * Groups a goods list with a nullable nextToken and an optional listId.
 */
package com.garlatec.android.domain.dto.goods

import com.garlatec.android.domain.dto.Goods

data class CouponApplicableGoods(
    val goods: List<Goods>,
    val nextToken: String?,
    val listId: String? = null,
)
