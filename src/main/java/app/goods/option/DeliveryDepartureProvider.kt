/*
 * Wraps a Compose State as a supplier that reads its current value on each call, never a cached
 * copy.
 */
package app.goods.option

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture

import androidx.compose.runtime.State

private class DeliveryDepartureProvider(
    private val departureState: State<FastDeliveryDeparture>,
) : () -> FastDeliveryDeparture {
    override fun invoke(): FastDeliveryDeparture = departureState.value
}
