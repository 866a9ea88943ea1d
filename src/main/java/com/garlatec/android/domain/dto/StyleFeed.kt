/*
 * Bundles a list of reviews with a UserStyleMarket and a nullable nextCursor value.
 */
package com.garlatec.android.domain.dto

data class StyleFeed(
    val styleFeed: List<Review>,
    val nextCursor: Long?,
    val market: UserStyleMarket
)
