/*
 * Wraps a goods item with an optional logging map, display data and render data. The generic
 * SectionItem clone rebuilds it from new item, logging and display values while the render value
 * carries over.
 */
package com.meltatec.feature.ably.domain.dto.section.sectionItem

import com.meltatec.feature.ably.domain.dto.section.sectionItem.display.GoodsDisplay
import com.meltatec.feature.ably.domain.entity.goods.GoodsStandard
import com.meltatec.feature.ably.domain.entity.goods.render.SelreNoRaw

data class GoodsSectionItem(
    override val item: GoodsStandard,
    override val logging: Map<String, Map<String, Any>>? = null,
    override val display: GoodsDisplay? = null,
    val render: SelreNoRaw? = null,
) : SectionItem<GoodsStandard, GoodsDisplay> {
    // Keeps the current render
    override fun clone(
        item: GoodsStandard,
        logging: Map<String, Map<String, Any>>?,
        display: GoodsDisplay?,
    ): SectionItem<GoodsStandard, GoodsDisplay> {
        // The positional arguments fill item, logging and display in declaration order. The
        // omitted render parameter falls back to copy's default, which is this instance's render.
        return copy(
            item,
            logging,
            display,
        )
    }
}
