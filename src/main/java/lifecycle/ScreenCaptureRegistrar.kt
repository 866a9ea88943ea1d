/*
 * Registers or unregisters one shared callback, built from onScreenShot, with the activity's
 * screen capture API, with callbacks delivered on the activity's main executor.
 */
package lifecycle

import android.app.Activity
import logging.ErrorLogger

/**
 * Implements [ScreenCaptureListener] with Activity.registerScreenCaptureCallback() (API 34+).
 *
 * @param onScreenShot Callback triggered when a screenshot is taken.
 */
class ScreenCaptureRegistrar(onScreenShot: () -> Unit) : ScreenCaptureListener {

    /**
     * The same instance is passed to both register and unregister, so unregistering removes
     * exactly what was registered.
     */
    private val callback = CartMetaContinuation(onScreenShot)

    override fun setCaptureBlocked(activity: Activity, isBlocked: Boolean) {
        try {
            if (isBlocked) {
                activity.registerScreenCaptureCallback(activity.mainExecutor, callback)
            } else {
                try {
                    activity.unregisterScreenCaptureCallback(callback)
                } catch (e: IllegalStateException) {
                    // ignored
                }
            }
        } catch (e: SecurityException) {
            // A SecurityException from either call is logged as a warning, wrapped with the
            // activity's text.
            ErrorLogger.instance.warn(IllegalStateException(activity.toString(), e))
        }
    }
}
