/*
 * Exposes a Compose State as a no-argument function that returns the state's value at the moment
 * it is called.
 */
package app.goods.option

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture

import androidx.compose.runtime.State

private class DeliveryDepartureSupplier(
    private val departureState: State<FastDeliveryDeparture>,
) : () -> FastDeliveryDeparture {
    override fun invoke(): FastDeliveryDeparture = departureState.value
}
