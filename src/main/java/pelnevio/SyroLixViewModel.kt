/*
 * Implements the departure actions by keeping the departure code, the order and the analytics
 * parameters that callers set, and reading them when actions run. loadDeparture queries the
 * calendar repository with the code and order and publishes the result through departureStateFlow.
 * The click handlers record analytics events and launch coroutines on the screen context. Each
 * coroutine reads one value from a repository flow and emits a navigation or dialog event from it.
 */
package pelnevio

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.navigation.DialogEvent
import app.navigation.NavigationRequest
import app.repository.CalendarRepository
import com.meltatec.feature.ably.domain.dto.ToolTip
import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import action.ActionStyle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import screen.ScreenContext

class SyroLixViewModel @AssistedInject constructor(
    private val syroLixRepository: CalendarRepository,
    @Assisted private val screenContext: ScreenContext,
) : SyroLixActions {

    /**
     * Starts at Prepare and changes only when loadDeparture runs with a departure code set.
     */
    private val departureState: MutableStateFlow<FastDeliveryDeparture> =MutableStateFlow(FastDeliveryDeparture.Prepare)

    override val departureStateFlow: StateFlow<FastDeliveryDeparture> = departureState.asStateFlow()

    /**
     * These are read when each action runs, so the setters must be called first for their values
     * to apply.
     */
    private var departureCode: String? = null
    private var departureOrder: Int? = null

    private var analyticsParams = mapOf<String, Any>()

    override fun setAnalyticsParams(analyticsParams: Map<String, Any>) {
        this.analyticsParams = analyticsParams
    }

    override fun setDepartureOrder(departureOrder: Int?) {
        this.departureOrder = departureOrder
    }

    override fun setDepartureCode(departureCode: String?) {
        this.departureCode = departureCode
    }

    override fun onSyroLixClick() {
        // The click is tracked before the coroutine starts, so it is logged even when no deeplink
        // is found.
        screenContext.tracker.trackEventObject(AnalyticsEvent.CLICK_TODAY_DELIVERY, params = analyticsParams)
        screenContext.launch {
            val deeplink = syroLixRepository.observeToday().firstOrNull()
            // firstOrNull takes just one value from the today flow; when it yields null, no
            // navigation is emitted.
            deeplink?.let { screenContext.emit(NavigationRequest.DeeplinkFactory.create(it)) }
        }
    }

    override fun onExpectedArrivalTooltipClick() {
        // Map plus map keeps the stored params and adds TYPE; if the stored map already has TYPE,
        // the tooltip value replaces it.
        screenContext.tracker.trackEventObject(AnalyticsEvent.CLICK_TOOLTIP, params = analyticsParams + mapOf(AnalyticsParam.TYPE to ToolTip.EXPECTED_DELIVERY_ARRIVAL_DATE_INFO.value))
    }

    override fun showTooltipImage() {
        screenContext.launch {
            // first() waits for one value from the week flow and throws if the flow ends empty;
            // the dialog and its tracking happen only for a non-null value.
            syroLixRepository.observeWeek()
                .first()
                ?.let {
                    screenContext.emit(
                        DialogEvent.ComponentActionSkinInfo(
                            ActionStyle.SIMPLE,
                            args = mapOf("image" to it),
                        )
                    )
                    screenContext.tracker.trackEventObject(AnalyticsEvent.CLICK_TOOLTIP, params = analyticsParams + mapOf(
                        AnalyticsParam.TYPE to ToolTip.TODAY.value ))
                }
        }
    }

    override suspend fun loadDeparture() {
        // With no code set, the load returns early and the state keeps its previous value, which
        // is Prepare at first.
        val code = departureCode ?: return

        departureState.value = syroLixRepository.queryCalendar(code, departureOrder)
    }
}
