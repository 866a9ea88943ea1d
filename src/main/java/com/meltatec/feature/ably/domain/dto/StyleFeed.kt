/*
 * Holds a page of reviews, a nullable next cursor and their market.
 */
package com.meltatec.feature.ably.domain.dto

data class StyleFeed(
    val styleFeed: List<Review>,
    val nextCursor: Long?,
    val market: UserStyleMarket,
)
