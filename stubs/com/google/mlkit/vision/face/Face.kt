// Stand-in for ML Kit's Face (com.google.mlkit:face-detection is not served): one detected face's bounds in the image.
package com.google.mlkit.vision.face

import android.graphics.Rect

class Face(val boundingBox: Rect)
