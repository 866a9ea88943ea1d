package lifecycle

import android.app.Activity

/**
 * The Activity.ScreenCaptureCallback (API 34+) that ScreenCaptureRegistrar registers: each
 * screenshot of a registered activity calls [onScreenShot].
 */
class CartMetaContinuation(private val onScreenShot: () -> Unit) : Activity.ScreenCaptureCallback {
    override fun onScreenCaptured() {
        onScreenShot()
    }
}
