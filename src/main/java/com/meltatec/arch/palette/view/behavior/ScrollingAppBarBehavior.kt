/*
 * Extends the Material AppBarLayout behavior so the app bar only follows nested scrolls from the
 * view that started the current nested scroll. It also declines gestures begun in a direct child
 * tagged "bottomSheet". onStartNestedScroll records that target in a weak reference, halts any
 * running scroller animation and sets isBottomSheet. The pre-scroll and scroll callbacks then
 * forward to super only for the recorded target. onInterceptTouchEvent clears this state on each
 * ACTION_DOWN and cancels any pending fling, using reflection to reach the private scroller and
 * fling runnable held by the ancestor three levels up the class hierarchy.
 */
package com.meltatec.arch.palette.view.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import java.lang.ref.WeakReference

class ScrollingAppBarBehavior(
    context: Context,
    attrs: AttributeSet,
) : AppBarLayout.Behavior(context, attrs) {

    /**
     * Cached copy of the ancestor's OverScroller, filled lazily by getScroller; it stays null
     * until the ancestor has created one.
     */
    @JvmField
    var scroller: OverScroller? = null
    @JvmField
    var isBottomSheet: Boolean = false
    /**
     * Held weakly so a detached view can be collected; once cleared, get() returns null and every
     * target check fails.
     */
    @JvmField
    var scrollTarget: WeakReference<View>? = null

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int,
    ) {
        // Compares by equality with the recorded view. Pre-scrolls from any other child, or after
        // ACTION_DOWN cleared the reference, leave consumed untouched, so the app bar takes none
        // of the scroll.
        if (scrollTarget?.get() == target) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (scrollTarget?.get() == target) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        }
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean {
        // Recorded even for bottom-sheet gestures, which only affects which target later callbacks
        // would match.
        scrollTarget = WeakReference(target)
        // 진행 중인 스크롤 애니메이션 중지
        val scroller = getScroller()
        if (scroller != null && !scroller.isFinished) {
            scroller.forceFinished(true)
        }

        // A null tag gives null here, so untagged children never count as bottom sheets.
        isBottomSheet = directTargetChild.tag?.toString() == "bottomSheet"
        // Returning false refuses the nested scroll, so a bottom-sheet drag never moves the app
        // bar.
        return if (isBottomSheet) {
            false
        } else {
            super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type)
        }
    }

    fun getScroller(): OverScroller? {
        if (scroller == null) {
            // Steps three superclasses up to the class that declares the scroller field; the safe
            // calls yield null if a superclass is missing.
            val clazz = ScrollingAppBarBehavior::class.java.superclass?.superclass?.superclass
            val field = clazz?.getDeclaredField("scroller")?.apply {
                isAccessible = true
            }

            // The as? cast gives null while the ancestor's field is still unset, so the lookup
            // repeats on later calls until a scroller exists.
            scroller = field?.get(this) as? OverScroller
        }

        return scroller
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent,
    ): Boolean = when (ev.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
            // A new touch clears the target and the flag, so no nested scroll reaches super until
            // onStartNestedScroll sets them again.
            scrollTarget = null
            isBottomSheet = false
            // 진행 중인 플링 중지
            ScrollingAppBarBehavior::class.java.superclass?.superclass?.superclass?.getDeclaredField("flingRunnable")
                ?.run {
                    isAccessible = true
                    (get(this@ScrollingAppBarBehavior) as? Runnable)?.let {
                        child.removeCallbacks(it)
                        set(this@ScrollingAppBarBehavior, null)
                    }
                }
            // Aborting jumps the scroller to its end state, so no leftover animation fights the
            // new touch.
            getScroller()?.let {
                if (!it.isFinished) it.abortAnimation()
            }

            // isBottomSheet was reset just above, so on ACTION_DOWN this always reaches super.
            if (isBottomSheet) {
                false
            } else {
                super.onInterceptTouchEvent(parent, child, ev)
            }
        }

        MotionEvent.ACTION_CANCEL -> {
            // Clears only the flag; the recorded scroll target survives until the next
            // ACTION_DOWN.
            isBottomSheet = false
            super.onInterceptTouchEvent(parent, child, ev)
        }

        else -> if (isBottomSheet) {
            // During a bottom-sheet gesture, moves and ups are never intercepted and stay with the
            // child.
            false
        } else {
            super.onInterceptTouchEvent(parent, child, ev)
        }
    }
}
