// Stand-in for ML Kit's FaceDetection (com.google.mlkit:face-detection is not served, and its model can't run here): its detector runs the platform's android.media.FaceDetector instead.
package com.google.mlkit.vision.face

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.Executors

object FaceDetection {
    private const val MAX_FACES = 10

    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = object : FaceDetector {
        private val executor = Executors.newSingleThreadExecutor()

        override fun process(image: InputImage) = Tasks.call(executor) {
            // The platform finder takes an RGB_565 bitmap of even width: drop the last column if odd.
            val source = image.bitmapInternal!!
            val bitmap = Bitmap.createBitmap(source, 0, 0, source.width and 1.inv(), source.height).copy(Bitmap.Config.RGB_565, false)
            val found = arrayOfNulls<android.media.FaceDetector.Face>(MAX_FACES)
            val count = android.media.FaceDetector(bitmap.width, bitmap.height, MAX_FACES).findFaces(bitmap, found)
            val mid = PointF()
            // The platform gives the point between the eyes and their distance; the box spans one eye distance around it.
            found.take(count).map { face ->
                face!!.getMidPoint(mid)
                val d = face.eyesDistance()
                Face(Rect((mid.x - d).toInt(), (mid.y - d).toInt(), (mid.x + d).toInt(), (mid.y + d).toInt()))
            }
        }

        override fun close() = executor.shutdown()
    }
}
