/*
 * Holds a titled list of goods with optional list identifiers; every field defaults to empty or
 * null.
 */
package com.garlatec.android.domain.dto

data class GoodsRelated(
    val title: String = "",
    val listId: String? = null,
    val listParams: String? = null,
    val goods: List<Goods> = emptyList()
)
