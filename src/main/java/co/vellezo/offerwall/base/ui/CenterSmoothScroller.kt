/*
 * Smooth-scrolls a RecyclerView so the target view ends up centered in the list, whatever snap
 * preference is passed.
 */
package co.vellezo.offerwall.base.ui

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

internal class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        // Box 0..1000 and view 100..300 give 500 - 200 = 300 pixels.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
    }

    /**
     * This works out to 200 ms per inch, so at 400 dpi it is 0.5 ms per pixel.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 200f / displayMetrics.densityDpi
}
