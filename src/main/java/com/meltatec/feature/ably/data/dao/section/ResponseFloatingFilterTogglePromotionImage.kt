/*
 * Gives a toggle's promotion image URL and size. All three fields are nullable.
 */
package com.meltatec.feature.ably.data.dao.section

data class ResponseFloatingFilterTogglePromotionImage(
    val imageUrl: String?,
    val width: Double?,
    val height: Double?
)
