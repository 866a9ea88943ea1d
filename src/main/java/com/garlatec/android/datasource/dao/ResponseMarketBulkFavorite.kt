/*
 * Holds one ResponseFavorite per market in a bulk favorite result.
 */
package com.garlatec.android.datasource.dao

data class ResponseMarketBulkFavorite(
    val favorites: List<ResponseFavorite>
)
