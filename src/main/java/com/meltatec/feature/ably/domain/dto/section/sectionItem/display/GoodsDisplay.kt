/*
 * Holds an optional ranking number, null when none is supplied.
 */
package com.meltatec.feature.ably.domain.dto.section.sectionItem.display

data class GoodsDisplay(
    val ranking: Int? = null
)
