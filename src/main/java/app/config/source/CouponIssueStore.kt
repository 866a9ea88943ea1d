/*
 * Declares two suspending calls: saving a list of coupon issues and loadCouponIssue by couponSno.
 */
package app.config.source

import com.meltatec.feature.ably.domain.dto.coupon.CouponIssue

interface CouponIssueStore {
    suspend fun saveCouponIssues(couponIssues: List<CouponIssue>)

    suspend fun loadCouponIssue(couponSno: Long)
}
