/*
 * Handles double taps from a GestureDetector by returning true, which marks the double tap as
 * consumed.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapListener(
    val owner: GestureOwner
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        e.x
        e.y
        return true
    }
}
