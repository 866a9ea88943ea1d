/*
 * Lists four tabs in declaration order, which fixes their ordinal values, and nests constants for
 * a tab-change request.
 */
package com.meltatec.feature.ably.domain.dto.goods

enum class GoodsDetailTab {
    INFO,
    SIZE,
    REVIEW,
    INQUIRY;

    object ChangeRequest {
        const val PARAM_TAB = "tab"
        /**
         * Overridden so printing or interpolating the object yields this key string.
         */
        override fun toString() = "GOODS_DETAIL_TAB_CHANGE_REQUEST_KEY"
    }
}
