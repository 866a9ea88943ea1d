/*
 * Emits one ParticipateData per collection. It posts the request data as a JSON body for targetId
 * through the logic service, and a failed call throws into the collector instead of emitting
 * anything.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.ParticipateData
import co.vellezo.offerwall.core.data.dto.request.ParticipateRequestData
import kotlinx.coroutines.flow.FlowCollector

internal class ParticipateFlow(
    private val requestData: ParticipateRequestData,
    private val dataSource: LogicServiceHolder,
    private val targetId: Int
) : suspend (FlowCollector<ParticipateData>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ParticipateData>) {
        collector.emit(
            dataSource.logicService.reportParticipation(
                targetId,
                JsonRequestBodyFactory.toRequestBody(RequestBodyInitializer(requestData.toMap()))
            )
        )
    }
}
