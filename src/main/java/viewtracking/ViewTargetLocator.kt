package viewtracking

import android.view.View
import app.clicks.target.ClickTarget

/**
 * Interface for locating the target view at a given position.
 */
fun interface ViewTargetLocator {
    /**
     * Locates the appropriate target view for the given position.
     *
     * @param targetView The view at which the click occurred.
     * @param position The touch coordinates (x, y) in screen coordinates.
     * @return The resolved [ClickTarget], or null if no suitable target is found.
     */
    fun locate(
        targetView: View,
        position: Pair<Float, Float>,
    ): ClickTarget?
}
