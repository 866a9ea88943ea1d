/*
 * Title and string items, both defaulting to empty when omitted.
 */
package com.meltatec.feature.ably.domain.dto

data class GoodsRelatedHashTag(
    val title: String = "",
    val items: List<String> = listOf(),
)
