/*
 * Forwards an animator's end event to the given AnimatorCleanup action and does nothing when the
 * animation starts.
 */
package animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(val endAction: AnimatorCleanup) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) { }
    override fun onAnimationEnd(animation: Animator) {
        endAction(animation)
    }
}
