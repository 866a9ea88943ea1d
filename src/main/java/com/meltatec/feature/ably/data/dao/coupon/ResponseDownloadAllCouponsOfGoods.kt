/*
 * Holds a goods coupon download response; redeemedCoupons and actions may each be null, while
 * memberCouponsCount is a plain Int.
 */
package com.meltatec.feature.ably.data.dao.coupon

import com.meltatec.feature.ably.data.dao.sync.SyncAction

data class ResponseDownloadAllCouponsOfGoods(
    val memberCouponsCount: Int,
    val redeemedCoupons: List<Long>?,
    val actions: List<SyncAction>?,
)
