/*
 * Holds the marketSno values sent together in one bulk favorite request.
 */
package com.garlatec.android.datasource.dao

data class RequestMarketBulkFavorite(
    val marketSnoList: List<Long>
)
