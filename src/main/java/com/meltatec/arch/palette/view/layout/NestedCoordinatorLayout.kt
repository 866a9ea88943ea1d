/*
 * A CoordinatorLayout that also acts as a nested-scrolling child, so scroll and fling events from
 * its descendants go both through its own behaviors and through a NestedScrollingChildHelper bound
 * to this view. Parent-side callbacks call super and the helper and merge their results, while the
 * child-side API methods delegate wholly to the helper. Pre-scroll offers deltas to the helper
 * before the behaviors, and post-scroll lets the behaviors act first and then forwards deltas to
 * the helper.
 */
package com.meltatec.arch.palette.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper

class NestedCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout(context, attrs, 0), NestedScrollingChild3 {

    /**
     * Declared above the init block so it already exists when init goes through the overridden
     * setter; the enabled state that isNestedScrollingEnabled reports is read from this helper.
     */
    val nestedScrollingHelper = NestedScrollingChildHelper(this)

    init {
        isNestedScrollingEnabled = true
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return nestedScrollingHelper.a(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedScrollingHelper.b(velocityX, velocityY)
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollingHelper.d
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        var handled = super.onNestedFling(target, velocityX, velocityY, consumed)

        // Super is evaluated into handled first and the helper call sits left of ||, so both
        // always run; the result is true if either one reports handling.
        handled = nestedScrollingHelper.a(velocityX, velocityY, consumed) || handled

        return handled
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        var handled = super.onNestedPreFling(target, velocityX, velocityY)

        handled = nestedScrollingHelper.b(velocityX, velocityY) || handled

        return handled
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Dispatch up our nested parent
        val parentConsumed = IntArray(2)
        nestedScrollingHelper.c(dx, dy, parentConsumed, null, type)

        // Worked example with an empty consumed: dy = 30 and parentConsumed[1] = 10 give
        // consumed[1] = 10, super then sees dy 20, and if the behaviors take those 20 the caller
        // ends up with 30.
        consumed[0] += parentConsumed[0]
        consumed[1] += parentConsumed[1]
        val myConsumed = IntArray(2)
        super.onNestedPreScroll(target, dx - consumed[0], dy - consumed[1], myConsumed, type)
        consumed[0] += myConsumed[0]
        consumed[1] += myConsumed[1]
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        // Routes through the seven-argument overload with a scratch array so both entry points
        // share one path.
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, IntArray(2))
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        val offset = IntArray(2)
        // Window positions taken before and after super show how far the behaviors moved the
        // target; for example, y 500 then 480 gives myConsumedY = -20, which is added to
        // dyUnconsumed before the helper call.
        target.getLocationInWindow(offset)
        val originX = offset[0]
        val originY = offset[1]
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)

        target.getLocationInWindow(offset)
        offset[0] -= originX
        offset[1] -= originY
        val myConsumedX = offset[0]
        val myConsumedY = offset[1]

        nestedScrollingHelper.d(
            dxConsumed, dyConsumed, dxUnconsumed + myConsumedX, dyUnconsumed + myConsumedY, null, type,
            null
        )
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // 1: non-touch scroll type
        if (type == 1) {
            // For type 1, stopNestedScroll(1) is called on this view, and on the child if it
            // implements NestedScrollingChild3, before super runs.
            stopNestedScroll(1)
            if (child is NestedScrollingChild3) {
                child.stopNestedScroll(1)
            }
        }

        val handled = super.onStartNestedScroll(child, target, axes, type)

        return nestedScrollingHelper.h(axes, type) || handled
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        // Stops this view's own stream of the same type only after the behaviors have been told.
        stopNestedScroll(type)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingHelper.g(enabled)
    }

    override fun stopNestedScroll(type: Int) {
        nestedScrollingHelper.i(type)
    }
}
