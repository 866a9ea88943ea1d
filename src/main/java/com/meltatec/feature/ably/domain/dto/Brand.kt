/*
 * Holds a brand's market type, goods count, optional image and deeplink.
 */
package com.meltatec.feature.ably.domain.dto

data class Brand(
    val sno: Long,
    val name: String,
    val image: String?,
    val marketType: MarketType,
    val goodsTotalCount: Int,
    val deeplink: String
)
