/*
 * Declares setting a detector's options by key and running detection on a bitmap as a suspending
 * call.
 */
package facedetection

import android.graphics.Bitmap

interface Detector {
    fun setOptions(value: Map<String, Any>)
    suspend fun detect(bitmap: Bitmap): DetectionResult
}
