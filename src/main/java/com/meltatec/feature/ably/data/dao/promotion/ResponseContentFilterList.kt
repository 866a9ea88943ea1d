/*
 * Wraps a list of content filters in a single response object.
 */
package com.meltatec.feature.ably.data.dao.promotion

import com.meltatec.feature.ably.domain.dto.content.ContentFilter

data class ResponseContentFilterList(
    val filters: List<ContentFilter>
)
