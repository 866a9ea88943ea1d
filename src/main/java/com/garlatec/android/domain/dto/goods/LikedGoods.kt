/*
 * Carries a titled list of goods with its count and optional list identifiers.
 */
package com.garlatec.android.domain.dto.goods

import com.garlatec.android.domain.dto.Goods

data class LikedGoods(val title: String = "", val listId: String? = null,
    val listParams: String? = null, val goods: List<Goods> = listOf(),
    val count: Int = 0)
