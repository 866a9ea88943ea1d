/*
 * Hooks screen capture detection into the activity lifecycle tracked by the base class. On
 * construction it installs the listener for the running API level into ScreenCaptureHub and turns
 * each signal from the hub's rate-limited flow into an analytics event. On API 34 and up, each
 * started activity is registered and each stopped one unregistered. Below API 34, the base class
 * does this on foreground and background transitions instead.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Build
import analytics3.CompositeTracker
import app.config2.DeviceInfo
import app.flow2.ContextHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import storage.datastore.DataStorePreferences

abstract class ScreenCaptureGuard(
    context: Application,
    preferenceProvider: DataStorePreferences,
    val environmentVariableProvider: DeviceInfo,
    compositeTracker: CompositeTracker,
    coroutineDelegate: ContextHolder,
) : ActivityTracker(context, preferenceProvider, compositeTracker, coroutineDelegate) {

    init {
        // Both listeners emit true into the shared channel with tryEmit, which never suspends and
        // returns false, dropping the signal, when the extra buffer of three is full.
        ScreenCaptureHub.captureListener =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ScreenRecorder(context) {
                    ScreenCaptureHub.signalChannel.tryEmit(true)
                }
            } else {
                ScreenCaptureRegistrar {
                    ScreenCaptureHub.signalChannel.tryEmit(true)
                }
            }
        // Collection runs in the base class's coroutine scope for as long as that scope lives.
        ScreenCaptureHub.signalFlow
            .onEach {
                compositeTracker.trackEvent(
                    "SCREEN_CAPTURE", 47, mapOf(ActivityTracker.screenTag())
                )
            }
            .launchIn(coroutineScope)
    }

    final override fun onActivityStarted(activity: Activity) {
        // The base logic runs first, so any foreground transition is handled before this activity
        // is registered.
        super.onActivityStarted(activity)
        // Below API 34 the listener is managed on foreground/background transitions instead
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return
        ScreenCaptureHub.setCaptureBlocked(activity, true)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return
        // Unregistering follows the base logic, so a background transition is recorded first.
        ScreenCaptureHub.setCaptureBlocked(activity, false)
    }
}
