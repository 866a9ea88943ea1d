/*
 * Turns a stream of optional goods detail information into a stream of optional countdown banner
 * states; collecting the result collects the upstream and converts each value with
 * CountdownBannerFlowCollector.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailInformation
import com.meltatec.feature.ably.viewmodel.viewmodel.goods.data.GoodsSummaryState.CountdownBannerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<GoodsDetailInformation?>.getCountdownBanner(): Flow<CountdownBannerState?> {
    return CountdownBannerFlow(this)
}

private class CountdownBannerFlow(private val upstream: Flow<GoodsDetailInformation?>) :
    Flow<CountdownBannerState?> {
    override suspend fun collect(collector: FlowCollector<CountdownBannerState?>) {
        // Each collect call subscribes to the upstream again.
        upstream.collect(CountdownBannerFlowCollector(collector))
    }

}
