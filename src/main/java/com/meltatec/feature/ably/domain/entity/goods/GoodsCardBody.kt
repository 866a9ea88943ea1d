/*
 * Card layout settings for a goods item: its size, its thumbnail ratio and an optional filter
 * radio.
 */
package com.meltatec.feature.ably.domain.entity.goods

import com.meltatec.feature.ably.domain.dto.component.filter.FilterRadio
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.Mergeable

data class GoodsCardBody(
    val cardSize: GoodsCardSize,
    val thumbnailRatio: Double,
    val radio: FilterRadio?,
) : Mergeable<GoodsCardBody> {

    override fun mergeLogging(sharedLogging: Logging): GoodsCardBody {
        // Only the radio takes the shared logging; a null radio stays null and the other fields
        // are copied unchanged.
        return copy(radio = radio?.mergeLogging(sharedLogging))
    }

}
