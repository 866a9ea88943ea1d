package l5

import analytics.Analytics
import javax.inject.Inject
import tracking.PageViewTracker

/**
 * A data-binding screen's view tracker, handed out by `analytics.AnalyticsEventProvider` where the
 * graph binds one: on each resume the screen calls [refresh] (a new visit), then [onScreenResumed]
 * (the view of the current screen is logged).
 */
open class DataModel @Inject constructor(analytics: Analytics) : PageViewTracker(analytics) {

    /** It keeps no parameters of its own, so a new visit has none to drop; the tracker's shared defaults stay. */
    fun refresh() {}

    fun onScreenResumed() = log()
}
