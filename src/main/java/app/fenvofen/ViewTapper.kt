/*
 * Sends a synthetic tap to a view at a point past the bottom-right corner of its root.
 */
package app.fenvofen

import android.view.MotionEvent
import android.view.View

internal class ViewTapper(private val view: View) {

    // Taps outside the root view's bounds once the layout has a size.
    suspend fun tap() {
        if (view.rootView.width != 0 && view.rootView.height != 0) {
            // Both events share one timestamp, so the tap has zero duration. Example: a 1080x1920
            // root gives the point (2160, 3840), and metastate is 0.
            val eventTime = System.currentTimeMillis()
            view.dispatchTouchEvent(
                MotionEvent.obtain(
                    eventTime, eventTime,
                    MotionEvent.ACTION_DOWN, view.rootView.width * 2f, view.rootView.height * 2f, 0
                )
            )
            view.dispatchTouchEvent(
                MotionEvent.obtain(
                    eventTime, eventTime,
                    MotionEvent.ACTION_UP, view.rootView.width * 2f, view.rootView.height * 2f, 0
                )
            )
        }
    }
}
