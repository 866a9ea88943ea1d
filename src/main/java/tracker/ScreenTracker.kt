package tracker

import analytics.Analytics
import analytics.AnalyticsScreen
import android.app.Activity
import app.widget.action.WidgetActionHost
import dagger.hilt.android.EntryPointAccessors

/** A data-binding screen's own analytics: `with(ScreenTracker) { analytics().logScreen(screen) }`. */
object ScreenTracker {

    /** The app's analytics, over the app graph's tracker hub. */
    fun Activity.analytics(): Analytics =
        Analytics(EntryPointAccessors.fromApplication(applicationContext, WidgetActionHost::class.java).tracker)

    /**
     * Makes [screen] the current screen, the one the screen's page view and events that follow are
     * logged under (the screen logs its page view through its own tracker). A screen with no
     * page-view tracker of its own uses [tracker.Tracker]'s logScreen, which also logs the view.
     */
    fun Analytics.logScreen(screen: AnalyticsScreen) = setScreen(screen.name)
}
