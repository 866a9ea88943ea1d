/*
 * On the first activity creation, records the startup measurement as a child span of the hub's
 * current span, with each of its child measures as nested spans through recordSpanTree. It then
 * unregisters itself, so later activities add nothing. If the hub has no current span, nothing is
 * recorded, but the callbacks are still removed.
 */
package sentry.activitytracing

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.measure.MeasureResult
import app.startup.StartupMeasure
import io.sentry.Instrumenter
import io.sentry.Sentry
import io.sentry.SentryLongDate
import io.sentry.SpanStatus

class ResourceTraceCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}

    /**
     * Guards against a second trace if another creation arrives before unregistering takes effect.
     */
    var tracedOnce = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!tracedOnce) {
            tracedOnce = true
            val appStartMeasure: MeasureResult = StartupMeasure.measure()
            // Takes the latest end time among the direct children that have one and ignores
            // unfinished children; if none have ended, the current time is used.
            val endTime =
                appStartMeasure.child.mapNotNull { it.endMilli }.maxOrNull()
                    ?: System.currentTimeMillis()
            val description = appStartMeasure.description
            val startTime = appStartMeasure.startMilli
            // Converts milliseconds to nanoseconds for SentryLongDate, so 1500 ms becomes
            // 1,500,000,000.
            Sentry.getCurrentHub().span?.startChild(
                "resource",
                description,
                SentryLongDate(startTime * 1000000),
                Instrumenter.SENTRY
            )?.let { parent ->
                appStartMeasure.child.forEach {
                    recordSpanTree(parent, it)
                }
                parent.finish(SpanStatus.OK, SentryLongDate(endTime * 1000000))
            }
            // Runs even when no span was started, so the trace is attempted only once.
            activity.application.unregisterActivityLifecycleCallbacks(this)
        }
    }
}
