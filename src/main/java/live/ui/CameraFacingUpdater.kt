package live.ui

import android.util.Log
import app.live.ui.StreamController

class CameraFacingUpdater(
    private val controller: StreamController,
    private val frontFacing: Boolean
) {
    fun run() {
        val current = controller.useFrontCamera
        // Nothing happens when the requested facing already matches the stored one.
        if (current != frontFacing) {
            // Stored before the streamer check, so it changes even when there is no streamer to
            // switch.
            controller.useFrontCamera = frontFacing
            val streamer = controller.streamer
            if (streamer != null) {
                // Camera not in use: only the facing to open is toggled; in use: the camera is
                // reopened with the other facing.
                try {
                    streamer.switchCamera()
                } catch (e: Exception) {
                    Log.e("CameraFacingUpdater", "Error", e)
                }
            }
        }
    }
}
