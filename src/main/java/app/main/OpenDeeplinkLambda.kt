/*
 * Records one deeplink open as two OPEN_DEEPLINK events, type 32 with the full deeplink map and
 * type 12 with the short map. Both events add the caller's extras and the install and deferred
 * flags.
 */
package app.main

import app.linking.DeepLink
import analytics.AnalyticsParam
class OpenDeeplinkLambda(
    private val installed: Boolean,
    private val presenter: MainScreenViewModel,
    private val deeplinkInfo: DeepLink,
    private val extras: Map<String, Any>,
) {
    suspend operator fun invoke() {
        // This map is added last, so with Kotlin map addition its install and DEFERRED values
        // replace any matching keys in the deeplink map or extras.
        val deferred = mapOf(
            AnalyticsParam.INSTALL(installed),
            "DEFERRED" to false,
        )

        val tracker = presenter.screenContext.retainedState
        tracker.trackEventWithDefaults(
            screenName = "OPEN_DEEPLINK",
            type = 32,
            analytics = deeplinkInfo.toMap() + extras + deferred,
        )
        tracker.trackEventWithDefaults(
            screenName = "OPEN_DEEPLINK",
            type = 12,
            analytics = deeplinkInfo.toShortMap() + extras + deferred,
        )
    }
}
