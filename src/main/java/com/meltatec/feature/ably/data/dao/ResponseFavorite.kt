/*
 * Every field has a default, so it builds without arguments.
 */
package com.meltatec.feature.ably.data.dao

import com.meltatec.feature.ably.domain.dto.Favorite

data class ResponseFavorite(
    val favorite: Favorite? = null,
    val favoritesCount: Int = 0,
    val marketSno: Long = 0
)
