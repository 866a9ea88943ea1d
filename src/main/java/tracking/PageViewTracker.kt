package tracking

import analytics.Analytics
import analytics.logScreenView
import javax.inject.Inject

/** Logs the page view of the screen that is current in [analytics] (the screen made itself current first). */
open class PageViewTracker @Inject constructor(private val analytics: Analytics) {

    fun log() = analytics.logScreenView()
}
