/*
 * Adapts a downstream collector of entities so it can receive participation data, converting each
 * value with toEntity before forwarding.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.ParticipateData
import co.vellezo.offerwall.model.entity.AOParticipate
import kotlinx.coroutines.flow.FlowCollector

internal class ParticipateCollector(
    val collector: FlowCollector<AOParticipate>,
) : FlowCollector<ParticipateData> {
    override suspend fun emit(value: ParticipateData) {
        collector.emit(value.toEntity())
    }
}
