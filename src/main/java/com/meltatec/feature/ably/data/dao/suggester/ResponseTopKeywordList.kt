/*
 * Wraps the list of top keywords in a single response object.
 */
package com.meltatec.feature.ably.data.dao.suggester

data class ResponseTopKeywordList(
    internal val keywords: List<ResponseTopKeyword>,
)
