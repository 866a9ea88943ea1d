/*
 * Bundles a goods card section's layout with optional filter, banner, information card and paging
 * data, and can fold shared logging into its loggable parts.
 */
package com.meltatec.feature.commerce.domain.entity.goods

import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.Mergeable

data class GoodsCardBody(
    val cardSize: GoodsCardSize,
    val thumbnailRatio: Double,
    val radio: FilterRadio?,
    val subRadio: FilterRadio?,
    val banner: GoodsCarouselBanner?,
    val informationCard: GoodsCarouselInformationCard?,
    val moreDeeplink: String?,
    val rowCount: Int?,
    val nextToken: String?,
) : Mergeable<GoodsCardBody> {

    /**
     * Returns a copy in which only radio, subRadio and banner receive the shared logging; null
     * ones stay null, and informationCard and all other fields are copied unchanged.
     */
    override fun mergeLogging(sharedLogging: Logging): GoodsCardBody {
        return copy(
            radio = radio?.mergeLogging(sharedLogging),
            subRadio = subRadio?.mergeLogging(sharedLogging),
            banner = banner?.mergeLogging(sharedLogging),
        )
    }

}
