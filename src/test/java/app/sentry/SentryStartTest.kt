package app.sentry

import android.app.Application
import android.os.Bundle
import androidx.startup.AppInitializer
import com.meltatec.arch.performance.impl.initializer.SentryInitializer
import io.sentry.SamplingContext
import io.sentry.Sentry
import io.sentry.TransactionContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The crash reporter's start from the manifest's start-up steps, and its traces sampling rule. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SentryStartTest {
    @Test
    fun sentrysStartStepLeavesSentryDisabledWithoutADsn() {
        // Robolectric leaves out the manifest's application meta-data (its providers' meta-data it keeps), so
        // it is handed over here as the manifest declares it.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putBoolean("io.sentry.enabled", false) }
        // The start-up step as androidx.startup runs it: Sentry, which has no DSN here, stays off.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(SentryInitializer::class.java)
        assertFalse(Sentry.isEnabled())
    }

    @Test
    fun ignoredScreensAlmostNeverListedOnesScaledAndCappedReactNativeOnesAtOnePercent() {
        val sampler = TracesSampler(listOf("DeepLinkActivity"), mapOf("PhotoOnboardingActivity" to 10.0, "WEBVIEW" to 0.3), 0.05)
        fun rate(name: String) = sampler.sample(SamplingContext(TransactionContext(name, "ui.load"), null))!!
        assertEquals(0.0001, rate("DeepLinkActivity"), 1e-9)
        assertEquals(0.1, rate("PhotoOnboardingActivity"), 1e-9)
        assertEquals(0.015, rate("WEBVIEW"), 1e-9)
        assertEquals(0.01, rate("RN_HOME"), 1e-9)
        assertEquals(0.05, rate("MainActivity"), 1e-9)
    }
}
