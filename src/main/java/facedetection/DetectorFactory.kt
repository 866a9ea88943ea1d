/*
 * When invoked, builds an ML Kit face detection client from the given detector's options.
 */
package facedetection

import com.google.mlkit.vision.face.FaceDetection

internal class DetectorFactory(private val faceDetector: FaceDetector) : () -> Any {
    override fun invoke(): Any {
        return FaceDetection.getClient(faceDetector.options)
    }
}
