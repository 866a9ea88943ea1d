/*
 * Describes one radio filter option: query value, display text, optional image and size, badge
 * flag and logging.
 */
package com.meltatec.feature.commerce.domain.dto.component.filter

import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.Mergeable

data class RadioFilterItem(
    val queryValue: String?,
    val text: String,
    val description: String? = null,
    val image: String? = null,
    val imageWidth: Int? = null,
    val imageHeight: Int? = null,
    val hasNewBadge: Boolean? = null,
    val logging: Logging? = null,
) : Mergeable<RadioFilterItem> {
    override fun mergeLogging(sharedLogging: Logging): RadioFilterItem {
        // Only logging changes; the item's own logging, which may be null, is passed to plus on
        // the shared logging.
        return copy(
            logging = sharedLogging.plus(logging),
        )
    }
}
