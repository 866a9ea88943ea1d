/*
 * Pairs an outfit's sno with a liked flag as an immutable value.
 */
package com.meltatec.feature.ably.domain.entity.outfits

data class OutfitLike(
    val outfitSno: Long,
    val isLiked: Boolean
)
