/*
 * Declares the view actions for a fast-delivery departure view: a departure state flow, setters
 * for analytics parameters, departure order and code, and click handlers.
 */
package pelnevio

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import kotlinx.coroutines.flow.StateFlow
import presentation.ViewActions

interface SyroLixActions : ViewActions {
    val departureStateFlow: StateFlow<FastDeliveryDeparture>

    fun setAnalyticsParams(analyticsParams: Map<String, Any>)

    fun setDepartureOrder(departureOrder: Int?)

    fun showTooltipImage()

    fun setDepartureCode(departureCode: String?)

    fun onSyroLixClick()

    fun onExpectedArrivalTooltipClick()
}
