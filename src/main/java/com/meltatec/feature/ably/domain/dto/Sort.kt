/*
 * Holds a sort key and its display name, both with defaults.
 */
package com.meltatec.feature.ably.domain.dto

data class Sort(
    val key: String = "",
    val name: String = ""
)
