/*
 * Turns a flow of untyped lists into a flow of delivery toggle types: each collect here collects
 * upstream once and emits one result per list, in upstream order.
 */
package app.delivery2

import com.meltatec.feature.ably.domain.dto.DeliveryToggleType
import com.meltatec.feature.ably.domain.dto.getDeliveryToggleType
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each list emitted upstream to its DeliveryToggleType.
class DeliveryToggleTypeFlow(
    private val upstream: Flow<List<*>>,
) : Flow<DeliveryToggleType?> {
    override suspend fun collect(collector: FlowCollector<DeliveryToggleType?>) {
        upstream.collect(object : FlowCollector<List<*>> {
            @Suppress("UNCHECKED_CAST")
            override suspend fun emit(value: List<*>) {
                // The cast checks only that value is a List, not its element types.
                collector.emit((value as List<DeliveryType>).getDeliveryToggleType())
            }
        })
    }
}
