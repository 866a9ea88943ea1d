/*
 * Pairs a section type and title with its goods and optional list identifiers.
 */
package com.garlatec.android.domain.dto.hotdeal

import com.garlatec.android.domain.dto.Goods

data class HotdealSection(val type: HotdealSectionType, val title: String,
    val listId: String? = null, val listParams: String? = null, val goods: List<Goods>)
