/*
 * State for a touch-direction detector: callback, slop, down point and lock flag.
 */
package app.gesture3

import android.content.Context
import android.view.ViewConfiguration
import app.search.ui2.SuggesterClickHandler

class SwipeDirectionDetector(
    context: Context,
    onDirectionDetected: SuggesterClickHandler
) {

    private val listener = onDirectionDetected
    /**
     * Pixel distance a touch may move before it counts as motion, scaled to screen density.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var isDirectionLocked = false

}
