/*
 * Favorite state of one market; defaults give null, 0 and 0.
 */
package com.garlatec.android.datasource.dao

import com.garlatec.android.domain.dto.Favorite

data class ResponseFavorite(
    val favorite: Favorite? = null,
    val favoritesCount: Int = 0,
    val marketSno: Long = 0
)
