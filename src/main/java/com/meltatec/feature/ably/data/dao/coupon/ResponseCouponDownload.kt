/*
 * Holds a coupon download response with a count; actions is nullable, so callers must handle null.
 */
package com.meltatec.feature.ably.data.dao.coupon

import com.meltatec.feature.ably.data.dao.sync.SyncAction

data class ResponseCouponDownload(
    val couponsCount: Int,
    val actions: List<SyncAction>?,
)
