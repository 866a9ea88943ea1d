/*
 * Describes one selectable radio filter option with an optional image, badge and logging.
 */
package com.meltatec.feature.ably.domain.dto.component.filter

import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.Mergeable

data class RadioFilterItem(
    val queryValue: String?,
    val text: String,
    val image: String? = null,
    val hasNewBadge: Boolean? = null,
    val logging: Logging? = null
) : Mergeable<RadioFilterItem> {
    /**
     * Calls plus on the shared logging with the item's own logging as the argument, and that
     * argument may be null.
     */
    override fun mergeLogging(sharedLogging: Logging): RadioFilterItem =
        copy(logging = sharedLogging.plus(logging))
}
