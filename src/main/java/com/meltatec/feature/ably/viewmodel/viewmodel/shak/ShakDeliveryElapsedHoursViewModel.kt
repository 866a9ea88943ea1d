/*
 * Backs a popup about how long a delivery has been underway, using info read from saved state. On
 * creation, if the info is present, it launches a repository call to mark the delivery post as
 * viewed and logs a view event. If the info is absent, it sends a finish effect at once. User
 * actions either close the screen, or log a click and open the info's deeplink before finishing.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.shak

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.analytics.logEvent
import com.meltatec.arch.presentation.effect.global.ErrorEffect
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.effect.global.ViewEffectWrapper
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launch
import com.meltatec.feature.ably.domain.dto.shakdelivery.DeliveryElapsedInfo
import com.meltatec.feature.ably.domain.repository.ShakDeliveryRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
class ShakDeliveryElapsedHoursViewModel(
    handle: SavedStateHandle,
    private val shakDeliveryRepository: ShakDeliveryRepository,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    /**
     * Null when saved state has no value under this key, so each use below checks for null first.
     */
    val deliveryElapsedInfo = handle.get<DeliveryElapsedInfo>("SHAK_DELIVERY_ELAPSED_HOURS_INFO")

    init {
        if (deliveryElapsedInfo != null) {
            // The launch does not block, so the view event is logged without waiting for
            // markAsViewed. A failure only sends an error effect and leaves the screen open.
            screenContext.launch(
                block = {
                    shakDeliveryRepository.markAsViewed(
                        deliveryElapsedInfo.deliveryPostSno,
                    )
                },
                onError = { throwable ->
                    sendEffect(
                        ErrorEffect.Show(throwable, MessageIds.errorMessage),
                    )
                },
            )
            trackViewEvent()
        } else {
            // With no info there is nothing to display, so the screen closes right away.
            sendEffect(
                FinishEffect(),
            )
        }
    }

    private fun trackViewEvent() {
        analytics.logEvent(
            event = AnalyticsEvent.VIEW_MAIN_EVENT_POPUP,
            params = mapOf(
                AnalyticsParam.DELIVERY_TYPE to "SHAK",
            ),
        )
    }

    fun navigateBack() {
        sendEffect(FinishEffect())
    }

    fun onDeeplinkClick() {
        // If the info or its deeplink is null, nothing is logged and no effect is sent, so the tap
        // does nothing.
        deliveryElapsedInfo?.deeplink?.let { deeplink ->
            analytics.logEvent(
                event = AnalyticsEvent.CLICK_MAIN_EVENT_POPUP,
                flags = 31,
                params = mapOf(
                    AnalyticsParam.DELIVERY_TYPE to "SHAK",
                ),
            )
            // A single wrapped effect carries both opening the deeplink and finishing the screen.
            sendEffect(
                ViewEffectWrapper(GlobalEffect.openDeeplink(deeplink), FinishEffect()),
            )
        }
    }
}
