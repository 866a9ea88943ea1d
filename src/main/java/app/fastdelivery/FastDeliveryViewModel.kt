/*
 * Backs the fast-delivery view. The setters store analytics params and a badge count, and
 * loadDeparture passes that count and the current Asia/Seoul time to the schedule repository, then
 * publishes the result. The two click handlers track analytics events and open an image popup from
 * the calendar repository. Call setBadgeCount before loadDeparture, since the count is read only
 * at load time.
 */
package app.fastdelivery

import app.navigation.DialogEvent
import app.repository.CalendarRepository
import app.repository.ScheduleRepository
import com.meltatec.feature.ably.domain.dto.ToolTip
import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import action.ActionStyle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import screen.ScreenContext
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import java.util.Calendar
import java.util.TimeZone

class FastDeliveryViewModel(
    private val shakDeliveryRepository: ScheduleRepository,
    private val syroLixRepository: CalendarRepository,
    private val screenContext: ScreenContext
    ) : FastDeliveryActions {
    private var badgeCount: Int? = null

    /**
     * Holds Prepare until loadDeparture replaces it; the view observes only the read-only copy
     * below.
     */
    private val _departureStateFlow = MutableStateFlow<FastDeliveryDeparture>(FastDeliveryDeparture.Prepare)
    override val departureState: StateFlow<FastDeliveryDeparture> = _departureStateFlow.asStateFlow()
    private var analyticsParams = mapOf<String, Any>()
    override fun setAnalyticsParams(analyticsParams: Map<String, Any>) {
        this.analyticsParams = analyticsParams
    }
    override fun setBadgeCount(badgeCount: Int?) {
        this.badgeCount = badgeCount
    }

    override fun clickTooltip() {
        screenContext.launch {
            // Takes only the first week value; a null value or an empty flow gives no popup, but
            // the click is still tracked.
            val imageUrl = syroLixRepository.observeWeek().firstOrNull()
            imageUrl?.let {
                screenContext.emit(
                    DialogEvent.ComponentActionSkinInfo(
                        action = ActionStyle.SIMPLE,
                        args = mapOf("image" to it)
                    )
                )
            }
            // The pair from withValue comes last in the sum, so it replaces any same key in
            // analyticsParams.
            screenContext.retainedState.trackEventObjectWithDefaults(
                AnalyticsEvent.CLICK_TOOLTIP,
                params = analyticsParams + mapOf(AnalyticsParam.TYPE.withValue(ToolTip.TODAY.value))
            )
        }
    }

    override suspend fun loadDeparture() {
        _departureStateFlow.value = shakDeliveryRepository.loadSchedule(badgeCount, Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul")))
    }
    override fun clickSyroLix() {
        // Unlike clickTooltip, the event is tracked at once, before the month image is fetched,
        // with no extra param.
        screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_TODAY_DELIVERY,
            params = analyticsParams
        )
        screenContext.launch {
            val imageUrl = syroLixRepository.observeMonth().firstOrNull()
            imageUrl?.let {
                // The month image opens in the same image popup as the tooltip's.
                screenContext.emit(DialogEvent.ComponentActionSkinInfo(action = ActionStyle.SIMPLE, args = mapOf("image" to it)))
            }
        }
    }
}
