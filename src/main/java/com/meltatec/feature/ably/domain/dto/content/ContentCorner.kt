/*
 * Immutable value holding sno, name and image URL; equality compares all three.
 */
package com.meltatec.feature.ably.domain.dto.content

data class ContentCorner(
    val sno: Long,
    val name: String,
    val imageUrl: String
)
