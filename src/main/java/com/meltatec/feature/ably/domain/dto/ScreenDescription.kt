/*
 * Data class that pairs a string key with an untyped, nullable value and an isPrev flag.
 */
package com.meltatec.feature.ably.domain.dto

data class ScreenDescription(
    val key: String,
    val value: Any?,
    val isPrev: Boolean,
)
