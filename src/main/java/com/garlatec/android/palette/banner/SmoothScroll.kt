package com.garlatec.android.palette.banner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.viewpager.widget.ViewPager

/**
 * Scrolls [viewPager] to [item] over [duration] milliseconds (ViewPager's own smooth scroll has a
 * fixed speed), by a fake drag of the pages' width between the two items. Does nothing while the
 * user (or another fake drag) is dragging the pager.
 */
fun smoothScrollToItem(viewPager: ViewPager, item: Int, duration: Long) {
    val distance = viewPager.width * (item - viewPager.currentItem)
    if (!viewPager.beginFakeDrag()) return
    var dragged = 0
    ValueAnimator.ofInt(0, distance).apply {
        this.duration = duration
        addUpdateListener { animator ->
            val value = animator.animatedValue as Int
            if (viewPager.isFakeDragging) viewPager.fakeDragBy(-(value - dragged).toFloat())
            dragged = value
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (viewPager.isFakeDragging) viewPager.endFakeDrag()
            }
        })
        start()
    }
}
