/*
 * Counts coupons with isAvailable true and emits that count downstream once per incoming list.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.order

import com.meltatec.feature.ably.domain.dto.Coupon
import kotlinx.coroutines.flow.FlowCollector

// Emits the number of available coupons in the list.
class FlowMapAvailableCouponCountCollector(private val downstream: FlowCollector<Int>) : FlowCollector<List<Coupon>> {
    override suspend fun emit(value: List<Coupon>) {
        var sum = 0
        for ( coupon in value){
            if ( coupon.isAvailable){
                sum += 1
            }
        }
        // An empty list still emits 0, so downstream gets one value for every list.
        downstream.emit(sum)
    }
}
