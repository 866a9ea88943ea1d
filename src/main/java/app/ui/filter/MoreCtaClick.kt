/*
 * Handles a tap on a multi-checkbox row's "more" button: logs the click, then asks for navigation
 * to a filter screen whose result goes back through ChipRetryForwarder.
 */
package app.ui.filter

import analytics.AnalyticsEvent
import app.filter.state2.ChipRetryForwarder
import app.filter.state2.MultiCheckboxRowsState
import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxFilterRow
import com.meltatec.util.entity.logging.plus

internal class MoreCtaClick(
    private val state: MultiCheckboxRowsState,
    private val row: MultiCheckboxFilterRow,
) : () -> Unit {
    override fun invoke() {
        val cmpLog     = state.logging
        val screen = state.screenContext
        // Without a button or its filter token, nothing is logged or sent.
        val cta        = row.moreCta ?: return
        val filterToken = cta.filterToken ?: return
        // Merges the component's and the button's logging maps, either of which may be null.
        screen.retainedState.trackEventObject(
            AnalyticsEvent.CLICK_FILTER_MORE, 0,
            cmpLog?.analytics.plus(cta.logging?.analytics),
            cmpLog?.ablyOnlyLog.plus(cta.logging?.ablyOnlyLog),
        )
        // Sends the token with the currently applied query, which may be null.
        screen.emit(NavigationRequest(
            action = "com.meltatec.intent.action.SCREEN_FILTER",
            extras = mapOf(
                "filter_token" to filterToken,
                "filter_query" to state.body?.appliedQuery,
            ),
            savedStateArgs = mapOf("__TYPE" to "FILTER_CHIP"),
            callback = ChipRetryForwarder(state) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>,
        ))
    }
}
