package app.navigation

import android.net.Uri
import app.effect3.Effect2

/**
 * Effect
 */
abstract class CameraCaptureEvent : Effect2() {

    /**
     * Takes a photo with the camera app. onComplete gets the saved photo's uri once the media
     * scan ends, or null when the capture was cancelled.
     */
    class CaptureRequest(
        @JvmField val onComplete: (Uri?) -> Unit,
    ) : CameraCaptureEvent()
}
