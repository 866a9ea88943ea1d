/*
 * Reports the swipe view's current translation and the dismiss threshold to onSwipeViewMove on
 * every animation frame.
 */
package animator

import android.animation.ValueAnimator

class SwipeUpdateListener(val swipeDismiss: SwipeDismissListener) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        swipeDismiss.onSwipeViewMove(swipeDismiss.swipeView.translationY, swipeDismiss.dismissDistance)
    }
}
