/*
 * A side effect that downloads the pending coupon on a DownloadCouponViewModel: the goods coupon
 * param wins if set, else market coupons; with neither, nothing runs.
 */
package app.main

import kotlinx.coroutines.CoroutineScope

class PendingActionLambda(private val localDownloadCouponViewModel: DownloadCouponViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        localDownloadCouponViewModel.run {
            goodsCouponParam?.let {
                return@run downloadGoodsCoupon(it)
            }
            return@run marketCouponParam?.let {
                return@run downloadMarketCoupons(it)
            }
        }
    }
}
