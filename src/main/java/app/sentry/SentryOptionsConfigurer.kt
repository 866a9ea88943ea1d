/*
 * Configures Sentry's Android options: it adds fragment lifecycle integration for the app and
 * installs a name-based traces sampler built from the constructor values. It also installs
 * crash-only callbacks for screenshots and view hierarchies.
 */
package app.sentry

import android.app.Application
import android.content.Context
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.fragment.FragmentLifecycleIntegration
import io.sentry.SentryOptions
import io.sentry.Sentry

class SentryOptionsConfigurer(
    val context: Context,
    val ignoredNames: List<String>,
    val rates: Map<String, Number>,
    val defaultRate: Double
) : io.sentry.Sentry.OptionsConfiguration<SentryAndroidOptions> {
    override fun configure(options: SentryAndroidOptions) {
        (options as SentryAndroidOptions).apply {
            // The context must be an Application instance, or this cast throws ClassCastException;
            // both boolean flags are passed as false.
            addIntegration(FragmentLifecycleIntegration(context as Application, false, false))
            tracesSampler = TracesSampler(ignoredNames, rates, defaultRate)
            setBeforeScreenshotCaptureCallback(ScreenshotCaptureCallback())
            setBeforeViewHierarchyCaptureCallback(ViewHierarchyCaptureCallback())
        }
    }
}
