/*
 * Holds a titled header with a list of selectable segments, each segment carrying a query name and
 * value and wrapped as a LoggableItem.
 */
package com.meltatec.feature.ably.domain.dto.component.header

import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.Mergeable

data class ComponentTitleSegments(
    val title: String,
    val analyticsType: String,
    val segments: List<LoggableItem<Segment>>,
) : Mergeable<ComponentTitleSegments> {
    data class Segment(
        val title: String,
        val queryName: String,
        val queryValue: String,
        val isSelected: Boolean,
    )

    /**
     * Returns a copy in which each segment's LoggableItem merges in the shared logging; title and
     * analyticsType stay unchanged.
     */
    override fun mergeLogging(sharedLogging: Logging) = copy(
        segments = segments.map {
            it.mergeLogging(sharedLogging)
        },
    )
}
