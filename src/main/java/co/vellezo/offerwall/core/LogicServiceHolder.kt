/*
 * Exposes AdApi through the facade and offers participation as a cold flow that does nothing until
 * collected.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.request.ParticipateRequestData
import co.vellezo.offerwall.model.entity.AOParticipate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class LogicServiceHolder(
    val logicService: AdApi,
) : LogicFacade {
    /** Sends the participation and emits its result as the entity. */
    fun requestParticipate(adId: Int, body: ParticipateRequestData): Flow<AOParticipate> = flow {
        // Each value the inner flow emits passes through the collector, which converts it to an
        // entity and emits it downstream.
        flow(ParticipateFlow(body, this@LogicServiceHolder, adId)).collect(ParticipateCollector(this))
    }
}
