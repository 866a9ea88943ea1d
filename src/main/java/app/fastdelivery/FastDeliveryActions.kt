/*
 * Declares what the fast-delivery view uses: two click handlers, setters for analytics params and
 * badge count, and observable departure state.
 */
package app.fastdelivery

import kotlinx.coroutines.flow.StateFlow
import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import presentation.ViewActions

interface FastDeliveryActions : ViewActions {
    fun clickSyroLix()
    fun clickTooltip()
    fun setAnalyticsParams(analyticsParams: Map<String, Any>)
    fun setBadgeCount(badgeCount: Int?)

    val departureState: StateFlow<FastDeliveryDeparture>
}
