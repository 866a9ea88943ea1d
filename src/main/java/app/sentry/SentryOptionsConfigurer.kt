package app.sentry

import android.app.Application
import android.content.Context
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.fragment.FragmentLifecycleIntegration
import io.sentry.d7_2
import io.sentry.q4_2

class SentryOptionsConfigurer(
    val context: Context,
    val ignoredNames: List<String>,
    val rates: Map<String, Number>,
    val defaultRate: Double
) : q4_2.a_2<d7_2> {
    override fun a(options: d7_2) {
        (options as SentryAndroidOptions).apply {
            addIntegration(FragmentLifecycleIntegration(context as Application, false, false))
            // Sampling and both capture callbacks are installed on every configuration pass.
            tracesSampler = TracesSampler(ignoredNames, rates, defaultRate)
            beforeScreenshotCaptureCallback = ScreenshotCaptureCallback()
            beforeViewHierarchyCaptureCallback = ViewHierarchyCaptureCallback()
        }
    }
}
