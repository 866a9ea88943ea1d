package live.ui

import android.util.Log
import app.camera.CameraConfig
import app.camera.CameraSource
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
                val back = CameraConfig.Facing.BACK
                val front = CameraConfig.Facing.FRONT
                if (!streamer.isStreaming && !streamer.recordController.isRecording() && !streamer.isPreviewing) {
                    // Camera not in use: only select the opposite facing
                    val camera = streamer.cameraSource
                    // Toggles rather than reading frontFacing: anything other than FRONT becomes
                    // FRONT.
                    val target = if (camera.facing != front) front else back
                    try {
                        // If the lookup throws, facing and cameraId both stay unchanged, because
                        // they are assigned only after it succeeds.
                        val cameraId = CameraSource.getCameraIdForFacing(camera, target)
                        camera.facing = target
                        camera.cameraId = cameraId
                    } catch (e: Exception) {
                        Log.e(camera.tag, "Error", e)
                    }
                } else {
                    // Camera in use: reopen it with the other facing
                    val camera = streamer.cameraSource
                    try {
                        // Chooses front only when a device is open and not already front.
                        // Otherwise it chooses back.
                        camera.reopenCamera(
                            if (camera.cameraDevice != null && camera.facing != front)
                                CameraSource.getCameraIdForFacing(camera, front)
                            else
                                CameraSource.getCameraIdForFacing(camera, back)
                        )
                    } catch (e: Exception) {
                        Log.e(camera.tag, "Error", e)
                    }
                }
            }
        }
    }
}
