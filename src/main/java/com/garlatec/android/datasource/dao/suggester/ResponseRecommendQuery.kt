/*
 * Holds one recommended query as display text, raw keyword and deep link, all declared non-null.
 */
package com.garlatec.android.datasource.dao.suggester

data class ResponseRecommendQuery(
    val displayKeyword: String,
    val rawKeyword: String,
    val deepLink: String
)
