/*
 * Downloads all coupons of one market by posting the market-type flag and issuer type values as a
 * request body. It then syncs any actions in the response and maps each result to an entity.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.dto.coupon.CouponIssuerType

class CouponsOfMarketLambda(
private val dataSource: CouponDataSource,
private val marketId: Long,
private val includeMarketType: Boolean,
private val issuerTypes: List<CouponIssuerType>?
) {
    suspend operator fun invoke() =
        dataSource.couponApi
            .downloadAllCouponsOfMarket(
                marketId,
                dataSource.createRequestBody(
                    mapOf(
                        "include_market_type" to includeMarketType,
                        "issuer_types" to issuerTypes?.map { it.value }
                    )
                )
            )
            .also { response -> response.actions?.let { dataSource.syncActions(it) } }
            .result.map { it.toEntity() }
}
