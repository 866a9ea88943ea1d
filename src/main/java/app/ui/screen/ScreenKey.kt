package app.ui.screen

import analytics.Analytics

/**
 * One shown screen: the name its views are logged under, the screen's tracker, and whether its
 * share sheet has been shown while the screen was up. [sendsOwnView]: the screen logs its view
 * itself through [send] once its content is known, so [ScreenNavigation.render] logs none.
 */
class ScreenKey(val name: String, val analytics: Analytics, val sendsOwnView: Boolean = false) {
    var shareSheetShown = false

    /** Logs the screen's view once its content is known: [pages] become the screen's parameters, [events] the view's own. */
    fun send(pages: Map<String, Any?>, events: Map<String, Any?>) {
        analytics.setDefaultParams(pages, null)
        analytics.tracker.trackScreenView(name, 39, events, null)
    }

    companion object {
        /** Lets [key]'s share sheet show again; the screen calls this each time it is shown. */
        @JvmStatic
        fun resetShareSheetShown(key: ScreenKey) {
            key.shareSheetShown = false
        }
    }
}
