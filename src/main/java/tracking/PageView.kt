package tracking

import analytics.Analytics
import analytics.logScreenView

/**
 * Logs the view of the screen last bound with [Analytics.bindScreen], unless that screen was only
 * re-created (its view was logged when it first opened).
 */
fun sendPageView(tracker: Analytics) {
    if (!tracker.isScreenReCreated) tracker.logScreenView()
}
