/*
 * Holds the views and the switch that adjustBottomMargin reads; callers set anchorView,
 * parentLayout and active before calling it.
 */
package app.fenvofen

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

class NestedCoordinatorRef {
    var anchorView: View? = null
    var parentLayout: CoordinatorLayout? = null
    var active = false


    // Moves the anchor's bottom margin so its bottom lines up with the parent's bottom
    fun adjustBottomMargin() {
        val anchor = anchorView ?: return
        val parent = parentLayout
        if (parent == null || !active) return
        val anchorLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)
        // The work is skipped while the anchor's top on screen is unchanged since the last pass.
        // lastTop is saved even when no margin change follows.
        if (anchorLocation[1] == lastTop) return
        val anchorBottom = anchorLocation[1] + anchor.height
        lastTop = anchorLocation[1]
        val parentLocation = IntArray(2)
        parent.getLocationOnScreen(parentLocation)
        // Example: an anchor with top 1000 and height 200 has bottom 1200, and a parent with top
        // 100 and height 1000 has bottom 1100. The difference of 100 is added to bottomMargin.
        val epsilon = (anchorBottom - (parent.height + parentLocation[1]))
        if (epsilon != 0) {
            val params = anchor.layoutParams as CoordinatorLayout.LayoutParams
            params.bottomMargin += epsilon
            anchor.layoutParams = params
        }
    }

    var lastTop: Int? = null
}
