/*
 * Groups recommended queries with a converted search keyword, which may be null.
 */
package com.meltatec.feature.ably.data.dao.suggester

data class ResponseRecommendQueryList(
    internal val convertedSearchKeyword: String?,
    internal val recommends: List<ResponseRecommendQuery>,
)
