/*
 * Lets a view be dragged vertically and dismissed once it is released far enough. A press inside
 * the view starts a swipe. Each move shifts translationY and reports the offset through
 * onSwipeViewMove. Release or cancel either dismisses at once or animates the view off screen or
 * back to rest.
 */
package animator

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator

class SwipeDismissListener(val swipeView: View,
                           val onDismiss: () -> Unit,
                           val onSwipeViewMove: (Float, Int) -> Unit,
                           val shouldAnimateDismiss: () -> Boolean) : View.OnTouchListener {
    private var downY = 0f
    private var swiping = false
    // Vertical distance past which a released swipe dismisses the view
    val dismissDistance = swipeView.height / 4

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = when (event.action) {
        MotionEvent.ACTION_DOWN -> {
            // Only a press inside swipeView's hit rect starts a swipe, but downY is recorded and
            // the event consumed either way.
            Rect().also { swipeView.getHitRect(it) }.let {
                if (it.contains(event.x.toInt(), event.y.toInt())) { swiping = true }
            }
            downY = event.y
            true
        }
        MotionEvent.ACTION_MOVE -> {
            if (!swiping) true
            else {
                // The translation follows the finger's offset from the press point, so a press at
                // 300 and a move to 180 gives -120.
                swipeView.translationY = event.y - downY
                onSwipeViewMove(swipeView.translationY, dismissDistance)
                true
            }
        }
        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_CANCEL -> {
            if (swiping) {
                swiping = false
                // The target is a full height of the touched view past the threshold, or 0
                // otherwise; with a threshold of 100 and a translation of -150 it is -height.
                val dismiss = v.height.let {
                    if (swipeView.translationY < -dismissDistance) -it.toFloat()
                    else if (swipeView.translationY > dismissDistance) it.toFloat()
                    else 0f
                }
                // A zero target always animates back to rest, while a nonzero one skips the
                // animation when shouldAnimateDismiss returns false.
                if (dismiss != 0f && !shouldAnimateDismiss()) {
                    onDismiss()
                } else {
                    animateTranslation(dismiss)
                }
            }
            true
        }
        else -> false
    }

    fun animateTranslation(translation: Float) {
        swipeView.animate()
            .translationY(translation)
            .setDuration(200)
            .setInterpolator(AccelerateInterpolator())
            .setUpdateListener(SwipeUpdateListener(this))
            .setListener(AnimationEndListener(AnimatorCleanup(translation, this)))
            .start()
    }
}
