/*
 * Maps a search-correction response to its domain entity, returning null when no item is present.
 */
@file:JvmName("ResponseSearchAssistantKt")

package com.meltatec.feature.ably.data.dao.search

import com.meltatec.feature.ably.domain.entity.search.SearchAssistant

fun ResponseSearchAssistant.toEntity(): SearchAssistant? {
    val item = item ?: return null
    // Both Type values are covered: CONVERSION keeps the original and corrected queries, while
    // SUGGESTION passes only correctedQuery.
    return when (item.correctType) {
        ResponseSearchAssistant.Type.CONVERSION -> {
            SearchAssistant.Conversion(
                item.originalQuery,
                item.correctedQuery,
            )
        }
        ResponseSearchAssistant.Type.SUGGESTION -> {
            SearchAssistant.Suggestion(
                item.correctedQuery,
            )
        }
    }
}
