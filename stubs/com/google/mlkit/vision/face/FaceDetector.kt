// Stand-in for ML Kit's FaceDetector (com.google.mlkit:face-detection is not served): finds the faces of an image.
package com.google.mlkit.vision.face

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable

interface FaceDetector : Closeable {
    fun process(image: InputImage): Task<List<Face>>
}
