/*
 * Pairs an outfit's sno with a bookmarked flag as an immutable value.
 */
package com.meltatec.feature.ably.domain.entity.outfits

data class OutfitBookmark(
    val outfitSno: Long,
    val isBookmarked: Boolean
)
