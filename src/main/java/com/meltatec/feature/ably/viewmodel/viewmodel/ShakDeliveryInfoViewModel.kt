/*
 * Backs the delivery info screen by exposing a controller built on the delivery repository and by
 * showing tooltip text in a dialog when a question is tapped. It derives a NotToday flag from the
 * controller's departures and an hour label in Seoul time from the repository's departure times.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import com.meltatec.arch.analytics.track
import com.meltatec.arch.presentation.effect.global.DialogEffects
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.dto.ToolTip
import com.meltatec.feature.ably.domain.dto.shakdelivery.ShakDeliveryDeparture
import com.meltatec.feature.ably.domain.repository.ShakDeliveryRepository
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.viewmodel.shak.ShakDeliveryController
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ShakDeliveryInfoViewModel(
    private val shakDeliveryRepository: ShakDeliveryRepository,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {
    /**
     * Public so the screen can use it; since toNotTodayFlow is applied to it, it is itself a flow
     * of ShakDeliveryDeparture values.
     */
    val shakDeliveryDelegate = ShakDeliveryController(shakDeliveryRepository)

    private val notTodayFlow =
        shakDeliveryDelegate
            .toNotTodayFlow()
            .stateIn(screenContext, SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000), false)

    /**
     * Pinned to Seoul to match the calendar built in toDepartureTime; otherwise the printed hour
     * would shift by the offset between the two zones.
     */
    private val timeFormat =
        SimpleDateFormat("aa h", Locale.KOREA).apply { timeZone = TimeZone.getTimeZone("Asia/Seoul") }

    private var analyticsParams: Map<String, Any?> = emptyMap()
    private var extraParams: Map<String, Any?> = emptyMap()

    private val departureTimeFlow =
        shakDeliveryRepository
            .getDepartureTimes()
            .toDepartureTime(timeFormat)
            .stateIn(screenContext, SharingStarted.WhileSubscribed(stopTimeoutMillis = 0), "")

    fun onClickQuestion(toolTip: ToolTip) {
        // The text shown is the repository's first tooltip text, not toolTip, which only supplies
        // the TYPE param; first suspends until that text arrives, so the event is logged after the
        // dialog is sent.
        coroutineScope.launch {
            sendAction(
                DialogEffects.Message(shakDeliveryRepository.getTooltipText().first()),
            )

            analytics.track(
                AnalyticsEvent.CLICK_TOOLTIP,
                params =
                    analyticsParams +
                        mapOf(AnalyticsParam.TYPE(toolTip.value)),
            )
        }
    }
}

/**
 * True only for NotToday; any other departure, and the initial state, is false.
 */
private fun Flow<ShakDeliveryDeparture>.toNotTodayFlow() = map { it is ShakDeliveryDeparture.NotToday }

private fun Flow<Triple<Int, Int, Int>>.toDepartureTime(timeFormat: SimpleDateFormat) =
    map {
        // Only the time fields change on today's Seoul date, and the pattern prints just the AM/PM
        // marker and a 1–12 hour: Triple(14, 30, 0) gives PM and 2, hour 0 gives AM and 12.
        val calendar =
            Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul")).apply {
                set(Calendar.HOUR_OF_DAY, it.first)
                set(Calendar.MINUTE, it.second)
                set(Calendar.SECOND, it.third)
                set(Calendar.MILLISECOND, 0)
            }

        timeFormat.format(calendar.time)
    }
