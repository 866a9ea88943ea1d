/*
 * Writes coupon issue state into the cache: a single coupon is stored as issued, and a list is
 * mapped one to one into cache rows, keeping each issued flag.
 */
package app.cache.dao

import app.cache3.CacheCouponIssue
import app.config.source.CouponIssueStore
import com.meltatec.feature.ably.domain.dto.coupon.CouponIssue
import database.EntityDao
abstract class CouponIssueDao : EntityDao<CacheCouponIssue>(), CouponIssueStore {

    override suspend fun loadCouponIssue(couponSno: Long) {
        insert(CacheCouponIssue(couponSno = couponSno, isIssued = true))
    }

    override suspend fun saveCouponIssues(couponIssues: List<CouponIssue>) {
        insertAll(couponIssues.map {
            CacheCouponIssue(couponSno = it.couponSno, isIssued = it.isIssued)
        })
    }
}
