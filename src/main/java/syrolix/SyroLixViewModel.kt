/*
 * Declares a delivery view model with departure and rural-address state, setters for the values a
 * departure load uses, and a tooltip action.
 */
package syrolix

import kotlinx.coroutines.flow.StateFlow
import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import presentation.ViewActions

interface SyroLixViewModel : ViewActions {
    val departureState: StateFlow<FastDeliveryDeparture>
    val ruralState: StateFlow<Boolean>

    fun setDeliveryCode(deliveryCode: String?)
    fun setCount(count: Int?)
    fun setAnalyticsParams(analyticsParams: Map<String, Any>)

    fun showDeliveryTooltip()
}
