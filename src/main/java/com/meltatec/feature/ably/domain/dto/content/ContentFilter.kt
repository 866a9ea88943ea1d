/*
 * Immutable sno and name pair; data class equality compares both fields.
 */
package com.meltatec.feature.ably.domain.dto.content

data class ContentFilter(
    val sno: Long,
    val name: String
)
