/*
 * Holds display data for a goods entry, and ranking stays null unless one is given.
 */
package com.garlatec.android.domain.dto.section.sectionItem.display

data class GoodsDisplay(
    val ranking: Int? = null,
)
