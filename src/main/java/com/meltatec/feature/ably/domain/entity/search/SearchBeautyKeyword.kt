/*
 * Keyword value: name, query and badge required; coupon discount, nudging text and deeplink
 * nullable.
 */
package com.meltatec.feature.ably.domain.entity.search

data class SearchBeautyKeyword(
    val name: String,
    val query: String,
    val badge: String,
    val couponDiscount: String?,
    val nudgingText: String?,
    val deeplink: String?,
)
