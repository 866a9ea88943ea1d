/*
 * Wraps recommended queries in a list that is visible only inside this module.
 */
package com.garlatec.android.datasource.dao.suggester

data class ResponseRecommendQueryList(internal val recommends: List<ResponseRecommendQuery>)
