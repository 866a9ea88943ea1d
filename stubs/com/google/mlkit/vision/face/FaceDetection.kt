// Stand-in for ML Kit's FaceDetection (com.google.mlkit:face-detection is not served, and its model can't run here): its detector finds no face in any image.
package com.google.mlkit.vision.face

import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = object : FaceDetector {
        override fun process(image: InputImage) = Tasks.forResult(emptyList<Face>())

        override fun close() {}
    }
}
