/*
 * Closed two-case type: a suggested query, or an original-to-transformed text pair.
 */
package com.meltatec.feature.ably.domain.entity.search

sealed class SearchAssistant {

    data class Suggestion(val query: String) : SearchAssistant()
    data class Conversion(val original: String, val transformed: String) : SearchAssistant()
}
