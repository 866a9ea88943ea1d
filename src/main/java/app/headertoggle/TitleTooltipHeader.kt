/*
 * Backs a title header with an optional tooltip and a see-all deeplink. tooltipState starts false
 * and loads once whether the tooltip was stored as closed. It combines that with _tooltipVisible,
 * so the tooltip shows only if it has text, was not closed before, and _tooltipVisible is false.
 * onClick tracks an event chosen by the banner type's ordinal and then navigates.
 */
package app.headertoggle

import app.assembly.BannerType
import app.navigation.NavigationRequest.DeeplinkFactory
import com.meltatec.feature.ably.domain.dto.component.header.ComponentTitle
import com.meltatec.util.entity.logging.Logging
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import logging.ErrorLogger
import screen.ScreenContext
import storage.datastore.DataStorePreferences
import analytics.AnalyticsEvent
class TitleTooltipHeader(
    val item: ComponentTitle,
    val logging: Logging,
    val viewType: BannerType,
    val screenContext: ScreenContext,
    val preferenceProvider: DataStorePreferences
) {
    /**
     * Blank tooltip text counts as no tooltip, which keeps tooltipState false.
     */
    val tooltipText = item.tooltip?.text?.ifBlank { null }

    val _tooltipVisible = MutableStateFlow(false)

    val tooltipState: StateFlow<Boolean> = screenContext.launchState(false) {
        return@launchState tooltipText?.let {
            // The tooltip is shown unless the stored flag reads true.
            preferenceProvider.getBoolean(key = "HEADER_TOOLTIP_CLOSED_".plus(tooltipText)).first() != true
        } ?: false
    }.combine(_tooltipVisible) { opened, close ->
        opened && !close
    }.stateIn(scope = screenContext, started = SharingStarted.Eagerly, initialValue = false)

    fun onClick() {
        item.deeplink?.let { link ->
            // BannerType 순서(ordinal)별 전체보기 클릭 이벤트
            val headerEvent: AnalyticsEvent? = when (viewType.ordinal) {
                0 -> AnalyticsEvent.CLICK_HEADLINE_XSMALL_ONE_LINE_MORE
                1 -> AnalyticsEvent.CLICK_HEADLINE_XSMALL_ONE_LINE_COMPACT_MORE
                2, 12 -> AnalyticsEvent.CLICK_HEADLINE_SMALL_ONE_LINE_MORE
                3 -> AnalyticsEvent.CLICK_HEADLINE_SMALL_ONE_LINE_COMPACT_MORE
                4, 5 -> AnalyticsEvent.CLICK_HEADLINE_SMALL_TWO_LINE_MORE
                else -> null
            }
            headerEvent?.let {
                screenContext.tracker.trackEventObjectWithDefaults(
                    event = headerEvent,
                    params = logging.analytics,
                    ablyOnlyLog = logging.ablyOnlyLog
                )
            }?:  ErrorLogger.log("$viewType 전체보기 로깅 누락")

            screenContext.emit(
                DeeplinkFactory.create(link)
            )
        }
    }

    companion object

}
