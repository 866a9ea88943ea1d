/*
 * Holds a non-null Goods list with its sorting type, total count and isLast flag, while list id
 * and params may be null.
 */
package com.garlatec.android.datasource.dao.goods

import com.garlatec.android.domain.dto.Goods

data class ResponseEventGoodsList(
    val listId: String?,
    val listParams: String?,
    val sortingType: String,
    val goods: List<Goods>,
    val totalCount: Int,
    val isLast: Boolean
)
