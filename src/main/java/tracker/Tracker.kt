package tracker

import analytics.Analytics
import analytics.AnalyticsScreen
import analytics.logScreenView

/**
 * A screen's page-view tracker that the graph may bind (AnalyticsEventProvider hands it to the
 * screen, as logger.Logger); told each time the screen comes to the front. Screens that log their own
 * view use `analytics.logScreen(screen)`.
 */
interface Tracker {

    fun resume()

    companion object {

        /** Makes [screen] the current screen and logs its page view. */
        fun Analytics.logScreen(screen: AnalyticsScreen) {
            setScreen(screen.name)
            logScreenView()
        }
    }
}
