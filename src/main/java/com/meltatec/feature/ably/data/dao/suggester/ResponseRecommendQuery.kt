/*
 * Holds one recommended query: a display keyword, a raw keyword and a deep link.
 */
package com.meltatec.feature.ably.data.dao.suggester

data class ResponseRecommendQuery(
    val displayKeyword: String,
    val rawKeyword: String,
    val deepLink: String,
)
