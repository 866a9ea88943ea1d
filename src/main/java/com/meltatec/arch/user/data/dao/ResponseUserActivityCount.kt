/*
 * Holds the activity-count response: a member serial string plus an anonymity flag and three
 * counts, defaulting to false and zero.
 */
package com.meltatec.arch.user.data.dao

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class ResponseUserActivityCount(
    val sno: String,
    val isAnonymous: Boolean = false,
    val cartsCount: Int = 0,
    val likesCount: Int = 0,
    val favoritesCount: Int = 0
)
