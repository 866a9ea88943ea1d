package pageview

import analytics.Analytics
import analytics.AnalyticsParam

/** The screen's own parameters (the ids of what it shows), sent with each event of the screen. */
fun Analytics.setScreenParams(params: Map<AnalyticsParam, Any?>) =
    setDefaultParams(params.mapKeys { it.key.key }, null)
