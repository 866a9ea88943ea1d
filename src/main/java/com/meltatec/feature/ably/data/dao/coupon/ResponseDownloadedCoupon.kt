/*
 * Holds one downloaded coupon's sno and name and converts it to a DownloadedCoupon.
 */
package com.meltatec.feature.ably.data.dao.coupon

import auth.DownloadedCoupon

data class ResponseDownloadedCoupon(
    val sno: Long,
    val name: String
) {
    /**
     * Passes sno and name, in that order, to the DownloadedCoupon constructor.
     */
    fun toEntity(): DownloadedCoupon = DownloadedCoupon(sno, name)
}
