/*
 * Besides the AppBarLayout dependency of ScrollingViewBehavior, this behavior depends on any
 * BottomNavigationView and sets the child's bottom margin to that view's height. lastNavHeight
 * caches the applied height, so the margin and layout request only happen when the height changes.
 */
package com.garlatec.android.palette.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * BottomNavigationView 에 의존하여, 그 높이 만큼의 마진값을 바텀에 부여한다.
 */
class BottomNavigationBehavior(
    context: Context,
    attrs: AttributeSet
) : AppBarLayout.ScrollingViewBehavior(context, attrs) {

    private var lastNavHeight = 0

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        return super.layoutDependsOn(parent, child, dependency) || dependency is BottomNavigationView
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        if (dependency is BottomNavigationView) {
            // Starting from 0, a navigation bar going from 0 to 168 sets bottomMargin to 168 and
            // returns true to report that the child changed.
            if (dependency.height != lastNavHeight) {
                lastNavHeight = dependency.height
                val params = child.layoutParams as CoordinatorLayout.LayoutParams
                params.bottomMargin = lastNavHeight
                child.requestLayout()
                return true
            }
        }
        // Other dependencies, or an unchanged height, go to the scrolling behavior's own handling.
        return super.onDependentViewChanged(parent, child, dependency)
    }
}
