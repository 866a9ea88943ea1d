/*
 * Serves coupon operations for cart, goods and market screens by calling the CouponAPI service
 * built from the injected ApiProvider, recording downloaded or expired coupon numbers in
 * couponIssueQuery, and reading order pricing through orderRepository. Several calls run through
 * runWithCoroutine, which forwards to the provider. Any sync actions a download returns are
 * replayed by syncActions under the error context. isCartEmpty alone reads remote configuration
 * instead of the network.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.CouponAPI
import com.meltatec.feature.ably.data.dao.coupon.ResponseStackableCouponPromotion
import com.meltatec.feature.ably.data.dao.sync.SyncAction
import com.meltatec.feature.ably.domain.dto.coupon.CouponIssue
import com.meltatec.feature.ably.domain.dto.coupon.CouponIssuerType
import com.meltatec.feature.ably.domain.dto.coupon.StackableCouponPromotion
import com.garlatec.android.util.exception.ResponseKnownException
import config.ConfigHolder
import app.flow2.ContextHolder
import app.json.JsonUtils
import kotlinx.coroutines.withContext
import network.ApiProvider
import app.config.source.CouponIssueStore
import app.config.source.MarketFavoriteStore
import app.repository.CartRepository
import com.meltatec.feature.ably.domain.repository.CouponRepository
import com.meltatec.feature.ably.domain.repository.OrderRepository
import com.meltatec.feature.ably.domain.dto.order.OrderInfoRequest
import app.user.cache.UserCacheDao
import java.util.Date

class CouponDataSource(
    private val api: ApiProvider,
    internal val marketQuery: MarketFavoriteStore,
    internal val userQuery: UserCacheDao,
    private val coroutineDelegate: ContextHolder,
    internal val couponIssueQuery: CouponIssueStore,
    /** The order being placed (orders/information), the graph's, for the cart lines' coupons. */
    private val orderRepository: OrderRepository,
) : CartRepository, CouponRepository, ApiProvider by api {

    /**
     * Built once when the data source is constructed, so every request here shares this one
     * service instance.
     */
    internal val couponApi = api.createService(CouponAPI::class.java)

    override suspend fun updateCart(
        marketId: Long,
        isMarketOrigin: Boolean,
        sellerTypes: List<CouponIssuerType>?,
    ) = runWithCoroutine {
        // The lambda object is built with this data source and invoked at once, inside
        // runWithCoroutine.
        CouponsOfMarketLambda(this, marketId, isMarketOrigin, sellerTypes)()
    }

    override suspend fun addCartItem(goodsId: Long, categoryId: Long?) = runWithCoroutine {
        CouponGroupLambda(this, goodsId, categoryId)()
    }

    /**
     * Posts the numbers as coupon_snos, then stores each sno the server reports as redeemed with
     * the flag true; the set drops duplicates, so if the response lists 5, 5, 7, two issues are
     * stored and {5, 7} is returned.
     */
    override suspend fun removeCartItems(couponSnos: List<Long>): Set<Long> {
        val body = mapOf("coupon_snos" to couponSnos).asRequestBody()
        val response = couponApi.downloadAllCoupon(body)

        val downloadedSnos = response.redeemedCoupons.toSet()
        couponIssueQuery.saveCouponIssues(downloadedSnos.map { CouponIssue(it, true) })

        return downloadedSnos
    }

    override suspend fun redeemCoupons(configNos: List<Long>) {
        // Sends the same request as removeCartItems; the returned set is dropped.
        removeCartItems(configNos)
    }

    /** The order information of the cart lines (orders/information): its coupons. */
    override suspend fun getCartCouponList(cartSnos: List<Long>) =
        orderRepository.applyCoupon(OrderInfoRequest.Builder(cartSnos).build()).coupons

    /** The order information of the cart lines with the coupon applied: its coupon discount. */
    override suspend fun getCouponDiscountPriceForCart(couponSno: Long, cartSnos: List<Long>) =
        orderRepository.applyCoupon(OrderInfoRequest.Builder(cartSnos).setCouponSno(couponSno).build()).pricings.totalCouponDc

    override suspend fun getDownloadableCouponListForCart(cartSnos: List<Long>) =
        couponApi.getDownloadableCouponsOfCart(cartSnos)

    override suspend fun downloadAllCoupons(cartSnos: List<Long>) =
        couponApi.downloadAllCouponsOfCart(mapOf("cart_snos" to cartSnos).asRequestBody())

    // True only while the remotely configured stackable coupon promotion is running.
    override fun isCartEmpty(): Boolean {
        // Throws IllegalStateException when no ConfigHolder instance exists; a missing feature
        // value yields null and thus false.
        val stackableCouponPromotion =
            (ConfigHolder.instance ?: throw IllegalStateException("no instance"))
                .getFeatureValue(STACKABLE_COUPON_KEY)?.let {
                    try {
                        val responseStackableCouponPromotion =
                            JsonUtils.fromJson<ResponseStackableCouponPromotion>(it.toString())
                        // A promotion is built only when both dates parsed; either one missing
                        // gives null.
                        if (responseStackableCouponPromotion.promotionEndDate != null && responseStackableCouponPromotion.promotionStartDate != null)
                            StackableCouponPromotion(
                                promotionStartDate = responseStackableCouponPromotion.promotionStartDate,
                                promotionEndDate = responseStackableCouponPromotion.promotionEndDate
                            )
                        else null
                    } catch (e: IllegalArgumentException) {
                        // Malformed JSON that raises IllegalArgumentException counts as no
                        // promotion; other exceptions propagate.
                        null
                    }
                }

        return stackableCouponPromotion?.let {
            val now = Date()
            // Both bounds are strict: at exactly the start or end instant the result is false.
            now.after(it.promotionStartDate) && now.before(it.promotionEndDate)
        }
            ?: false
    }

    override suspend fun countCartItems(
        goodsId: Long,
        fixedCouponSno: Long?
    ): Set<Long>? {
        val body = mapOf("fixed_coupon_sno" to fixedCouponSno).asRequestBody()
        val response = couponApi.downloadAllCouponsOfGoods(goodsId, body)

        // Server sync actions are replayed before the redeemed coupons are stored.
        response.actions?.let { syncActions(it) }

        // A missing redeemedCoupons list stores nothing and returns null rather than an empty set.
        val couponSet = response.redeemedCoupons?.toSet()
        couponIssueQuery.saveCouponIssues(
            (couponSet?.map { CouponIssue(it, true) }).orEmpty()
        )
        return couponSet
    }

    override suspend fun checkoutCart(couponPackSno: Long) {
        couponApi.redeemCouponPack(couponPackSno)
    }

    override suspend fun replaceCartItems(
        marketSno: Long,
        couponIssuerTypes: List<CouponIssuerType>?,
    ) = runWithCoroutine {
        marketCouponListLoader(marketSno, couponIssuerTypes)
    }

    override suspend fun <T> runWithCoroutine(block: suspend () -> T): T = api.runWithCoroutine(block)

    override suspend fun clearCart(couponIssueSno: Long) {
        try {
            val response = couponApi.downloadCoupon(couponIssueSno)
            // The coupon is stored as issued only after the download call succeeds.
            couponIssueQuery.loadCouponIssue(couponIssueSno)
            // Sync actions run only after the local issue step, and are skipped if the call or
            // that step throws.
            response.actions?.let { syncActions(it) }
        } catch (e: ResponseKnownException) {
            val errorCode = e.detail?.code
            // Only error code EXPIRED_CODE records the coupon with the flag false; every
            // ResponseKnownException, expired or not, is rethrown to the caller.
            if (errorCode == EXPIRED_CODE) {
                couponIssueQuery.saveCouponIssues(
                    listOf(CouponIssue(couponIssueSno, false))
                )
            }
            throw e
        }
    }

    internal suspend fun syncActions(actions: List<SyncAction>) {
        // Runs SyncActionsLambda under the holder's errorContext rather than the caller's context.
        withContext(coroutineDelegate.errorContext) {
            SyncActionsLambda(actions, this@CouponDataSource)()
        }
    }

    companion object {
        const val STACKABLE_COUPON_KEY = "stackable-coupon"
        const val EXPIRED_CODE = "37"
    }
}
