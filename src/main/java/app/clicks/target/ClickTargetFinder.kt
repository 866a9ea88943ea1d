/*
 * Searches a view tree for a click target at a point, logging per-view ClassCastException failures
 * instead of propagating them.
 */
package app.clicks.target

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import logging.EventLogger
import viewtracking.ViewTargetLocator

object ClickTargetFinder {

    /**
     * Traverses the whole view hierarchy of [view] breadth-first and returns the last
     * [ClickTarget] that one of [targetMatchers] locates for [pointAtView].
     */
    fun findTarget(
        view: View,
        pointAtView: Pair<Float, Float>,
        targetMatchers: List<ViewTargetLocator>,
        logger: EventLogger
    ): ClickTarget? {
        val viewQueue = ArrayDeque<View>()

        viewQueue.add(view)

        // Overwritten by every view where some locator matches, so in breadth-first order a deeper
        // or later view wins. If the root and its child both match, the child's target is
        // returned.
        var result: ClickTarget? = null
        while (viewQueue.isNotEmpty()) {
            val nextView: View = try {
                viewQueue.removeFirst()
            } catch (e: java.util.NoSuchElementException) {
                logger.logError("Unable to get view from queue")
                continue
            }

            if (nextView is ViewGroup) {
                // Children are queued before the locators run, so a locator failure on this view
                // still lets its subtree be searched.
                viewQueue.addAll(nextView.children)
            }

            try {
                if (targetMatchers.isNotEmpty()) {
                    // Within one view, locators are tried in list order and the first non-null
                    // result is kept for that view. An empty list leaves result null.
                    for (targetLocator in targetMatchers) {
                        val targetViewClosestToPointAtView =
                            targetLocator.locate(nextView, pointAtView)
                        if (targetViewClosestToPointAtView == null) {
                            continue
                        } else {
                            result = targetViewClosestToPointAtView
                            break
                        }
                    }
                }
            } catch (e: ClassCastException) {
                logger.logError("Error while locating target in view hierarchy: $e")
            }
        }

        return result
    }

}
