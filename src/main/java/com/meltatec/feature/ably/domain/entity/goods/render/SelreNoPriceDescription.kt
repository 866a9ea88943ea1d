/*
 * Pairs a required icon URL with text; neither may be null.
 */
package com.meltatec.feature.ably.domain.entity.goods.render

data class SelreNoPriceDescription(
    val iconUrl: String,
    val text: String
)
