/*
 * Holds a bookmark count and a bookmarked flag as an immutable value.
 */
package com.meltatec.feature.ably.domain.entity.outfits

data class Bookmark(
    val count: Int,
    val bookmarked: Boolean
)
