/*
 * Wraps a Goods entry with optional logging fields and an optional GoodsDisplay. Clone is built on
 * the data class copy, so a caller can replace any part while keeping the rest.
 */
package com.garlatec.android.domain.dto.section.sectionItem

import com.garlatec.android.domain.dto.Goods
import com.garlatec.android.domain.dto.section.sectionItem.display.GoodsDisplay
import com.google.gson.JsonElement

data class GoodsSectionItem(
    override val item: Goods,
    override val logging: Map<String, JsonElement>? = null,
    override val display: GoodsDisplay? = null,
): SectionItem<Goods, GoodsDisplay> {

    /**
     * Arguments go to copy by position, so they must stay in constructor order: item, logging,
     * display.
     */
    override fun clone(
        item: Goods,
        logging: Map<String, JsonElement>?,
        display: GoodsDisplay?
    ): SectionItem<Goods, GoodsDisplay> = copy(item, logging, display)
}
