/*
 * A bottom sheet behavior that can skip nested pre-scroll handling per dy and runs a callback
 * after a nested scroll stops, both through private lambdas.
 */
package com.garlatec.android.palette.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class OffsetBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    /**
     * This receives each pre-scroll's dy, and false skips the sheet's handling; by default every
     * dy passes.
     */
    private var scrollFilter: (Int) -> Boolean = { true }
    /**
     * The callback runs after the superclass has handled the end of a nested scroll, and by
     * default it does nothing.
     */
    private var onStopScrollCallback: () -> Unit = {}

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        type: Int
    ) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
        onStopScrollCallback()
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // When the filter rejects dy, consumed is left unchanged, so the scrolling target keeps
        // the whole scroll.
        if (scrollFilter(dy)) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }
}
