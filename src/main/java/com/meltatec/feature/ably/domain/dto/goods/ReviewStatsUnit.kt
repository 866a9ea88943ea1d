/*
 * Holds one review statistic entry with its name, count, rank and postfix.
 */
package com.meltatec.feature.ably.domain.dto.goods

data class ReviewStatsUnit(
    val sno: Long,
    val name: String,
    val count: Int,
    val rank: Int,
    val postfix: String,
)
