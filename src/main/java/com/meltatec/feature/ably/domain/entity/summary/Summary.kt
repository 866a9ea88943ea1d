/*
 * Plain data holding a name and an image, plus an optional tag.
 */
package com.meltatec.feature.ably.domain.entity.summary

data class Summary(
    val name: String,
    val image: String,
    val tag: String?,
)
