/*
 * Immutable pair of title and description text, neither allowed null.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class TwoLineMessage(
    val title: String,
    val description: String
)
