/*
 * Holds one top keyword with its numeric id and a deep link, which may be null.
 */
package com.meltatec.feature.ably.data.dao.suggester

data class ResponseTopKeyword(
    val deepLink: String?,
    val id: Int,
    val keyword: String,
)
