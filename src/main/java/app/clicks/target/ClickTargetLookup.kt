package app.clicks.target

import android.os.Looper
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.EventLogger
import viewtracking.ViewTargetLocator

class ClickTargetLookup(
    private val view: View,
    private val targetMatchers: List<ViewTargetLocator>,
    private val point: Pair<Float, Float>,
    private val logger: EventLogger
) {
    /**
     * Looks up the click target on the thread of the view's looper; from any other thread
     * the lookup is moved to the main dispatcher.
     */
    suspend fun lookup(): ClickTarget? {
        // With no handler, the main looper is used instead.
        val looper: Looper? = view.handler?.looper ?: Looper.getMainLooper()

        if (looper == null) {
            logger.logError("Unable to get main looper")
            return null
        }

        val currentThread = Thread.currentThread()
        val mainThread = looper.thread
        // Already on the looper's thread: look up inline, without a dispatch.
        return if (mainThread === currentThread) {
            ClickTargetFinder.findTarget(view, point, targetMatchers, logger)
        } else {
            // From any other thread, the lookup runs on Dispatchers.Main and the caller suspends
            // until it finishes.
            withContext(Dispatchers.Main) {
                ClickTargetFinder.findTarget(view, point, targetMatchers, logger)
            }
        }
    }
}
