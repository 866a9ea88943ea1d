/*
 * Logs the close-player analytics event through the view model's tracker, then emits a ResultEvent
 * with a null payload through the view model.
 */
package ixmerio.ui

import analytics.AnalyticsEvent as AnalyticsEventName
import app.navigation.ResultEvent
import app.ixmerio.category.IxmeRioReplayViewModel

class ClosePlayerFunction(
    private val viewModel: IxmeRioReplayViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.screenContext.tracker.trackEventObjectWithDefaults(
            name = AnalyticsEventName.CLOSE_IXMERIO_REPLAY_PLAYER
        )
        viewModel.emit(ResultEvent(null))
    }
}
