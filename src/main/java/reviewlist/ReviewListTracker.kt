package reviewlist

import analytics.Analytics
import analytics.AnalyticsEvent
import javax.inject.Inject

/** Logs that the goods' review list was shown. */
class ReviewListTracker @Inject constructor(private val analytics: Analytics) {

    fun trackScreenView() = analytics.trackEvent(AnalyticsEvent.DISPLAY_REVIEW)
}
