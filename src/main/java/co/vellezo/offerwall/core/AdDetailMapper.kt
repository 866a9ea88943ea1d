/*
 * Adapts a collector of AOAdDetail to accept AdDetailData, converting each value with toEntity
 * before passing it on.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.AdDetailData
import co.vellezo.offerwall.model.entity.AOAdDetail
import kotlinx.coroutines.flow.FlowCollector

internal class AdDetailMapper(
    private val collector: FlowCollector<AOAdDetail>,
) : FlowCollector<AdDetailData> {
    override suspend fun emit(value: AdDetailData) {
        collector.emit(value.toEntity())
    }
}
