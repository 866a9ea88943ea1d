/*
 * Loads a fast-delivery departure for a stored delivery code and count, and keeps a rural-address
 * flag taken from the user session. The setters only store values, so setDeliveryCode must be
 * called before loadDeparture; with no code, the departure state is left as it is (Prepare at
 * first). The tooltip action runs in the screen scope and shows an image dialog when today's URL
 * exists.
 */
package syrolix

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import app.navigation.DialogEvent
import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import app.repository.CalendarRepository
import screen.ScreenContext
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import user.UserSession
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import action.ActionStyle

class SyroLixViewModelImpl(
    private val syroLixRepository: CalendarRepository,
    private val screenContext: ScreenContext,
    userRepository: UserSession,
) : SyroLixViewModel {

    override val departureState: StateFlow<FastDeliveryDeparture>
    override val ruralState: StateFlow<Boolean>

    override fun setDeliveryCode(deliveryCode: String?) {
        this.deliveryCode = deliveryCode
    }

    override fun setCount(count: Int?) {
        this.count = count
    }

    override fun setAnalyticsParams(analyticsParams: Map<String, Any>) {
        analyticsParam = analyticsParams
    }

    override suspend fun loadDeparture() {
        deliveryCode?.let {
            departure.value = syroLixRepository.queryCalendar(it, count)
        }
    }

    override fun showDeliveryTooltip() {
        screenContext.launch {
            val url = syroLixRepository.observeToday().first()

            if (url != null) {
                screenContext.emit(
                    DialogEvent.ComponentActionSkinInfo(
                        action = ActionStyle.SIMPLE,
                        args = mapOf("image" to url),
                    ),
                )
            }

            // Tracked whether or not an image was shown. The stored params are merged, and TYPE
            // overrides any same key in them.
            screenContext.tracker.trackEventObject(
                AnalyticsEvent.CLICK_TOOLTIP,
                params = analyticsParam + mapOf(
                    AnalyticsParam.TYPE to DeliveryType.THIRD_PL.value,
                ),
            )
        }
    }

    private var deliveryCode: String? = null
    private var count: Int? = null
    private var analyticsParam: Map<String, Any> = emptyMap()

    private val departure =
        MutableStateFlow<FastDeliveryDeparture>(FastDeliveryDeparture.Prepare)

    /**
     * Must stay below the departure declaration. Initializers run in source order, so departure
     * would still be unset here otherwise.
     */
    init {
        departureState = departure.asStateFlow()

        // Collection starts eagerly in the screen scope, so the value is false until the first
        // user emission.
        ruralState = userRepository.observeUser()
            .map { it.isDefaultAddressRural }
            .stateIn(
                screenContext,
                SharingStarted.Eagerly,
                false,
            )
    }
}
