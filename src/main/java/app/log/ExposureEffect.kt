package app.log

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import analytics3.LocalCompositeTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Records that the user was shown experiment [key]'s target: logs CHECK_EXP_TARGET with the
 * experiment key (the event CouponProgressViewModel sends for EXP2077, key "2077") through the
 * screen's tracker, once per key while this stays in composition. Nothing is logged where no
 * screen provides a tracker.
 */
@Composable
fun ExposureEffect(key: String) {
    val tracker = LocalCompositeTracker.current
    LaunchedEffect(key, tracker) {
        tracker?.trackEventObject(
            AnalyticsEvent.CHECK_EXP_TARGET,
            params = mapOf(AnalyticsParam.EXPERIMENT_KEY.toPair(key)),
        )
    }
}
