/*
 * Carousel banner model holding thumbnail, optional ratio, deeplink, logging and margins;
 * mergeLogging returns a copy whose logging combines shared logging with its own.
 */
package com.meltatec.feature.commerce.domain.entity.goods

import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.Mergeable

data class GoodsCarouselBanner(
    val thumbnail: String,
    val thumbnailRatio: Double?,
    val deeplink: String?,
    val logging: Logging?,
    val horizontalMargin: Int? = null,
    val bottomMargin: Int? = null,
) : Mergeable<GoodsCarouselBanner> {
    override fun mergeLogging(sharedLogging: Logging): GoodsCarouselBanner {
        // Shared logging is the left operand, and Logging's plus takes a nullable right side
        // because this banner's own logging may be null.
        return copy(logging = sharedLogging + logging)
    }

    companion object {
        const val DEFAULT_HORIZONTAL_MARGIN = 0
        const val DEFAULT_BOTTOM_MARGIN = 8
    }
}
