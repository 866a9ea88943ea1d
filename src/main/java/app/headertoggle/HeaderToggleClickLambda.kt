/*
 * Runs when a toggle header is clicked. wasOn is the state before the click, so every outcome uses
 * its negation. The analytics event is chosen by header type, and the session update is launched
 * without waiting. Both requests go out through the handler's screen context, while logging uses
 * the one passed in.
 */
package app.headertoggle

import app.assembly.AssembleCallbackEvent
import app.assembly.FilterRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screen.ScreenContext
import com.meltatec.feature.ably.domain.dto.component.header.ComponentHeaderType
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
// Logs the toggle click, stores the new toggle state and dispatches the callback and filter requests.
class HeaderToggleClickLambda(
    private val handler: TitleToggleHeader,
    private val wasOn: Boolean,
    private val screenContext: ScreenContext,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val toggle = handler.toggle
        val position = handler.position
        val handlerScreenContext = handler.screenContext
        val loggableItem = handler.loggableItem
        val headerType = handler.headerType

        // Only the two one-line toggle header types map to an event. Any other type skips
        // analytics but still updates the session and dispatches.
        val event = when (headerType) {
            ComponentHeaderType.HEADLINE_SMALL_ONE_LINE_TOGGLE ->
                AnalyticsEvent.CLICK_HEADLINE_SMALL_ONE_LINE_TOGGLE
            ComponentHeaderType.HEADLINE_XSMALL_ONE_LINE_TOGGLE ->
                AnalyticsEvent.CLICK_HEADLINE_XSMALL_ONE_LINE_TOGGLE
            else -> null
        }

        if (event != null) {
            screenContext.retainedState.trackEventObjectWithDefaults(
                event,
                params = loggableItem.logging.analytics.orEmpty() +
                    mapOf(AnalyticsParam.IS_ON to !wasOn),
                ablyOnlyLog = loggableItem.logging.ablyOnlyLog,
            )
        }

        // Launched so the update does not hold up the dispatches below, which may go out before it
        // finishes.
        scope.launch {
            handler.screenDescriptorRepository.updateSession(!wasOn)
        }

        handlerScreenContext.dispatchAim(AssembleCallbackEvent(position, ReceiveLoggingHandler(screenContext)))
        handlerScreenContext.dispatchAim(
            FilterRequest(
                FilterRequest.ComponentActionRequestType.TOGGLE,
                mapOf(
                    toggle.queryName to if (!wasOn) toggle.queryValue else null,
                ),
                position,
            ),
        )
    }
}
