package viewer

import android.view.View
import android.widget.ImageView

/**
 * The image viewer's opening and closing transition: the transition image's container fades in
 * over the viewer on opening and out on closing, unless the viewer is dismissed to the bottom.
 */
class ImageTransition(
    val internalImage: ImageView,
    val internalImageContainer: View,
) {
    var isAnimating = false
        private set

    fun animateOpen(onTransitionEnd: () -> Unit) {
        isAnimating = true
        internalImageContainer.alpha = 0f
        internalImageContainer.animate().alpha(1f).setDuration(TRANSITION_DURATION).withEndAction {
            isAnimating = false
            onTransitionEnd()
        }.start()
    }

    fun animateClose(shouldDismissToBottom: Boolean, onTransitionEnd: () -> Unit) {
        // A viewer swiped or sent to the bottom is already off screen: it just ends.
        if (shouldDismissToBottom) {
            onTransitionEnd()
            return
        }
        isAnimating = true
        internalImageContainer.animate().alpha(0f).setDuration(TRANSITION_DURATION).withEndAction {
            isAnimating = false
            onTransitionEnd()
        }.start()
    }

    companion object {
        private const val TRANSITION_DURATION = 200L
    }
}
