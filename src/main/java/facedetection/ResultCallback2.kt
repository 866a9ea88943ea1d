/*
 * Turns the faces ML Kit found into a DetectionResult and resumes the waiting detect call with it.
 * The result is Success only when there is exactly one face and its bounding box covers at least
 * the detector's minFaceAreaRatio of the bitmap. No face or a face that is too small gives the
 * same "not detected" Error, and several faces give a separate Error. The messages come from the
 * detector's resource provider.
 */
package facedetection

import android.graphics.Bitmap

import com.garlatec.android.R

import com.google.mlkit.vision.face.Face

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class ResultCallback2(
    private val continuation: CancellableContinuation<DetectionResult>,
    private val detector: FaceDetector,
    private val bitmap: Bitmap
) : Function1<List<Face>, Unit> {

    override fun invoke(faces: List<Face>) {
        // If the coroutine was cancelled meanwhile, nothing is built or resumed.
        if (continuation.isActive) {
            val result = with(detector.resourceProvider) {
                when {
                    faces.isEmpty() -> DetectionResult.Error(getString(R.string.warning_face_not_detected_select_another))
                    faces.size > 1 -> DetectionResult.Error(getString(R.string.warning_multiple_faces_detected))
                    else -> {
                        val faceRect = faces[0].boundingBox
                        // The single face must cover at least minFaceAreaRatio of the bitmap.
                        if ((faceRect.width() * faceRect.height()) / (bitmap.width * bitmap.height).toFloat() >= detector.minFaceAreaRatio) {
                            DetectionResult.Success
                        } else {
                            DetectionResult.Error(getString(R.string.warning_face_not_detected_select_another))
                        }
                    }
                }
            }
            continuation.resume(result)
        }
    }
}
