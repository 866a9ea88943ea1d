/*
 * Turns a flow of coupon lists into a flow of counts; each collect wraps the downstream collector
 * in the counting collector.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.order

import com.meltatec.feature.ably.domain.dto.Coupon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowMapAvailableCouponCount(private val upstream: Flow<List<Coupon>>): Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(FlowMapAvailableCouponCountCollector(collector))
    }

}
