package com.meltatec.feature.ably.domain.dto.component.filter

import com.meltatec.util.entity.logging.Logging

/**
 * property
 * @param text text
 * @param queryName (선택) 쿼리명
 * @param queryValue 쿼리 값
 * @param logging logging
 * @param image (선택) image
 */
data class MultiCheckboxItem(
    val text: String,
    val queryName: String?,
    val queryValue: String,
    val logging: Logging?,
    val image: MultiCheckboxItemImage?
) {

    /**
     * sharedLogging is the receiver and this item's own logging, possibly null, is the argument;
     * copy leaves this item unchanged.
     */
    fun mergeLogging(sharedLogging: Logging): MultiCheckboxItem {
        return copy(logging = sharedLogging.plus(logging))
    }
}
