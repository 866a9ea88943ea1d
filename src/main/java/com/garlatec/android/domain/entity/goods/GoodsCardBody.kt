/*
 * Holds a goods card's size, thumbnail ratio and optional radio filter.
 */
package com.garlatec.android.domain.entity.goods

import com.garlatec.android.domain.dto.component.filter.FilterRadio
import com.garlatec.android.domain.entity.logging.Mergeable

data class GoodsCardBody(
    val cardSize: GoodsCardSize,
    val thumbnailRatio: Double,
    val radio: FilterRadio?,
) : Mergeable<GoodsCardBody> {

    /**
     * Copies the body, merging shared logging into the radio only; a null radio stays null.
     */
    override fun mergeLogging(sharedLogging: Map<String, Any?>) = copy(
        radio = radio?.mergeLogging(sharedLogging)
    )
}
