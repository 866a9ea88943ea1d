/*
 * Watches touches on a React Native container to decide whether a horizontal drag should stay with
 * a horizontally scrollable descendant under the finger. The decision is made once per gesture. On
 * down it finds that descendant and remembers it. On the first move past the touch slop it
 * classifies the drag. For horizontal drags the target can follow, it stops ancestors from
 * intercepting. Each event still returns the superclass result, so this view's own interception is
 * unchanged.
 */
package app.reactnative.bridge

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.views.view.ReactViewGroup
import kotlin.math.abs

class HorizontalScrollInterceptViewGroup(context: ThemedReactContext) : ReactViewGroup(context) {

    /**
     * Sets how much dx counts when a drag is classified. A drag is vertical when abs(dy) > abs(dx)
     * * verticalRatio, so larger values favour horizontal.
     */
    var verticalRatio = 1f

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var intercepting = false
    private var scrollTarget: View? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                val target = findScrollableChildAt(this, ev.x, ev.y)
                scrollTarget = target
                val hasHorizontal = target != null &&
                    (target.canScrollHorizontally(1) || target.canScrollHorizontally(-1))
                // The intercepting flag also means "already decided". With no horizontal scroller
                // under the finger it is set at once, so the move branch is skipped for the rest
                // of the gesture.
                intercepting = !hasHorizontal
            }
            MotionEvent.ACTION_MOVE -> {
                if (!intercepting) {
                    val dx = ev.x - downX
                    val dy = ev.y - downY
                    if (abs(dx) <= touchSlop && abs(dy) <= touchSlop) return super.onInterceptTouchEvent(ev)
                    // Setting the flag here means this block runs only once per gesture. Example
                    // with ratio 1: dx = -30 and dy = 10 give 10 > 30, which is false, so the drag
                    // is horizontal. dx < 0 leads to a check of canScrollHorizontally(1).
                    intercepting = true
                    val scrollingVertical = abs(dy) > abs(dx) * verticalRatio
                    val target = scrollTarget
                    val targetCanHorizontal = target != null &&
                        (if (dx < 0) target.canScrollHorizontally(1) else target.canScrollHorizontally(-1))
                    if (!scrollingVertical && targetCanHorizontal) {
                        scrollTarget?.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                intercepting = false
                scrollTarget = null
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    companion object {
        // Topmost visible view under (x, y) that can scroll horizontally, preferring the deepest one.
        private fun findScrollableChildAt(parent: ViewGroup, x: Float, y: Float): View? {
            for (i in parent.childCount - 1 downTo 0) {
                val child = parent.getChildAt(i)
                // Maps the point into the child's coordinates using its position, the parent's
                // scroll and the child's translation. Scale and rotation are not taken into
                // account.
                val childX = x + parent.scrollX - child.left - child.translationX
                val childY = y + parent.scrollY - child.top - child.translationY
                if (child.visibility != View.VISIBLE) continue
                if (childX !in 0f..child.width.toFloat() || childY !in 0f..child.height.toFloat()) continue
                // Recursing first lets a scrollable descendant win over its container. The
                // container itself is checked only when nothing inside it matches.
                val found = (child as? ViewGroup)?.let { findScrollableChildAt(it, childX, childY) }
                    ?: if (child.canScrollHorizontally(1) || child.canScrollHorizontally(-1)) {
                        child
                    } else {
                        null
                    }
                if (found != null) return found
            }
            return null
        }
    }
}
