/*
 * Wraps a collector of ints so that each FindChildAdData emitted into it is forwarded as its adId
 * alone.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.FindChildAdData
import kotlinx.coroutines.flow.FlowCollector

internal class AdIdMappingCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<FindChildAdData> {
    override suspend fun emit(value: FindChildAdData) {
        downstream.emit(value.adId)
    }
}
