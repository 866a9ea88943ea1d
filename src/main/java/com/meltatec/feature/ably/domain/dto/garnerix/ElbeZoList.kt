/*
 * Pairs a list of ElbeZo entries with a hasMore flag.
 */
package com.meltatec.feature.ably.domain.dto.garnerix

data class ElbeZoList(
    val results: List<ElbeZo>,
    val hasMore: Boolean,
)
