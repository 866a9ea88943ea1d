// Stand-in for ML Kit's FaceDetectorOptions (com.google.mlkit:face-detection is not served): the detector's settings, only the defaults.
package com.google.mlkit.vision.face

class FaceDetectorOptions private constructor() {
    class Builder {
        fun build() = FaceDetectorOptions()
    }
}
