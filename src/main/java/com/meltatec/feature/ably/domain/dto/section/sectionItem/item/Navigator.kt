/*
 * Immutable entry whose five fields are all required and non-null.
 */
package com.meltatec.feature.ably.domain.dto.section.sectionItem.item

data class Navigator(
    val sno: Long,
    val name: String,
    val thumbnail: String,
    val goodsCount: Int,
    val deeplink: String
)
