/*
 * Product card data with price, discount rate, sales count and deeplink; every field is non-null.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class FlipDescriptionCard(
    val sno: Long,
    val name: String,
    val image: String,
    val badgeDescription: String,
    val sellCount: Int,
    val price: Long,
    val discountRate: Int,
    val deeplink: String,
)
