// Stand-in for RootEncoder's CameraHelper (the streaming library is not served): the camera facings.
package com.pedro.encoder.input.video

object CameraHelper {
    enum class Facing { BACK, FRONT }
}
