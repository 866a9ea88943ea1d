/*
 * Models a search-correction response whose optional item holds both queries and the kind of
 * correction.
 */
package com.meltatec.feature.ably.data.dao.search

data class ResponseSearchAssistant(
    val item: Item?,
) {
    data class Item(
        val correctType: Type,
        val originalQuery: String,
        val correctedQuery: String,
    )

    enum class Type {
        CONVERSION,
        SUGGESTION;
    }
}
