/*
 * Base for Braze trackers that adds push-token registration to the generic tracker.
 */
package braze

import analytics3.AbstractTracker

abstract class BrazeAnalyticsSink: AbstractTracker<BrazeAnalyticsUser>() {
    abstract fun setPushToken(token: String)
}
