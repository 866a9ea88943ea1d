/*
 * Wraps the countdown banner of each upstream value in a CountdownBannerState and forwards it
 * downstream.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailInformation
import com.meltatec.feature.ably.viewmodel.viewmodel.goods.data.GoodsSummaryState.CountdownBannerState
import kotlinx.coroutines.flow.FlowCollector

internal class CountdownBannerFlowCollector<T>(private val downstream: FlowCollector<CountdownBannerState?>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null information object and a null banner both give null, so downstream still gets one
        // emission per input.
        val banner = (value as GoodsDetailInformation?)?.countdownBanner?.let {
            CountdownBannerState(it)
        }
        downstream.emit(banner)
    }

}
