/*
 * Holds one page of reviews, each wrapped in LoggableItem, plus an optional next cursor.
 */
package com.meltatec.feature.ably.domain.dto

import com.meltatec.util.entity.logging.LoggableItem

data class StyleReviews(
    val items: List<LoggableItem<StyleReview>>,
    val nextCursor: Long?
)
