/*
 * Wraps a single market sno.
 */
package com.meltatec.feature.ably.domain.dto

data class Favorite(
    val marketSno: Long,
)
