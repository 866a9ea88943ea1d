/*
 * One market vertical type; null children differ from an empty list.
 */
package com.meltatec.feature.ably.domain.dto

data class RankingMarketFilter(
    val sno: Long,
    val name: String,
    val imageUrl: String,
    val childMarketVerticalTypes: List<Child>?
) {
    data class Child(
        val sno: Long,
        val name: String,
    )
}
