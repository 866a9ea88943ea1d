/*
 * Holds the use case for downloading coupons in bulk so callers can reach it.
 */
package coupon.download3

import app.auth2.CouponDownloadUseCase

class CouponBulkDownloadHolder(
    val downloadCouponBulkUseCase: CouponDownloadUseCase,
)
