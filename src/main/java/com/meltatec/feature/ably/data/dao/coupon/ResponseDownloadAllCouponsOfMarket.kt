/*
 * Pairs a non-null list of ResponseDownloadedCoupon entries with SyncAction entries that may be
 * null.
 */
package com.meltatec.feature.ably.data.dao.coupon

import com.meltatec.feature.ably.data.dao.sync.SyncAction

data class ResponseDownloadAllCouponsOfMarket(
    val result: List<ResponseDownloadedCoupon>,
    val actions: List<SyncAction>?,
)
