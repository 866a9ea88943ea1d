/*
 * Immutable sno and name pair for tagging content; equality compares both.
 */
package com.meltatec.feature.ably.domain.dto.content

data class ContentTag(
    val sno: Long,
    val name: String,
)
