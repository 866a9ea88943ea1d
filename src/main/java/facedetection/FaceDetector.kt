/*
 * Runs ML Kit face detection on a bitmap and exposes the callback-based task as a suspending call.
 * detect creates the client lazily on first use, then suspends until a listener resumes it. On
 * success, ResultCallback2 checks the face count and size against minFaceAreaRatio; on failure,
 * FailureListener rethrows the task's exception.
 */
package facedetection

import android.graphics.Bitmap

import com.google.android.gms.tasks.OnSuccessListener

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetectorOptions

import kotlinx.coroutines.suspendCancellableCoroutine

import app.config2.ResourceStrings

internal class FaceDetector(val resourceProvider: ResourceStrings) : Detector {
    val options = FaceDetectorOptions.Builder().build()
    private val detector by lazy(DetectorFactory(this))
    /**
     * With the default 0.04, the face box must cover at least 4% of the bitmap's area.
     */
    var minFaceAreaRatio: Float = 0.04f

    override fun setOptions(value: Map<String, Any>) {
        // getValue throws if the key is absent; a value that is not a Float leaves the ratio
        // unchanged.
        minFaceAreaRatio = value.getValue(KEY_MIN_FACE_AREA_RATIO) as? Float ?: minFaceAreaRatio
    }

    override suspend fun detect(bitmap: Bitmap): DetectionResult =
        suspendCancellableCoroutine { continuation ->
            val faceImage = InputImage.fromBitmap(bitmap, 0)
            (detector as com.google.mlkit.vision.face.FaceDetector).process(faceImage)
                .addOnSuccessListener(SuccessListener(ResultCallback2(continuation, this, bitmap)))
                .addOnFailureListener(FailureListener(continuation))
        }

    private class SuccessListener(private val function: ResultCallback2) : OnSuccessListener<Any?> {
        override fun onSuccess(result: Any?) {
            function(result as List<Face>)
        }
    }

    companion object {
        private const val KEY_MIN_FACE_AREA_RATIO = "min_face_area_ratio"
    }
}
