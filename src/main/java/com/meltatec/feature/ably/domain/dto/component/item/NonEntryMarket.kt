/*
 * Immutable value carrying only a keyword string, with no other market fields.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class NonEntryMarket(
    val keyword: String
)
