/*
 * Holds a non-null Goods list, while every other field, including order, total and sortingType,
 * may be null.
 */
package com.garlatec.android.datasource.dao.goods

import com.garlatec.android.domain.dto.Goods

data class ResponseRawGoodsList(
    val listId: String?,
    val listParams: String?,
    val goods: List<Goods>,
    val order: String?,
    val total: Int?,
    val description: String?,
    val sortingType: String?
)
