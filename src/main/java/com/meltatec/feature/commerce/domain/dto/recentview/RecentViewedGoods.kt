/*
 * Record of one goods a user viewed, with its image and view time.
 */
package com.meltatec.feature.commerce.domain.dto.recentview

import java.util.Date

data class RecentViewedGoods(
    val sno: Long,
    val image: String,
    val viewedAt: Date,
    val userSno: String,
)
