/*
 * A ViewPager that lets gestures with two or more pointers reach its children, exposes whether
 * paging is idle, and absorbs IllegalArgumentException from the base touch handling.
 * requestDisallowInterceptTouchEvent records each child request so dispatchTouchEvent can lift it
 * for one multi-pointer event. The page listener is added on attach and removed on detach.
 */
package com.garlatec.android.palette.viewer.common.pager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 1) multi touch 시 event 를 가로채지 않고 child 에게 전달함
 * 2) 페이지 scroll 상태가 idle 일 때만 isPagingEnabled 가 true
 */
class MultiTouchViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /**
     * Last value passed to requestDisallowInterceptTouchEvent, read by dispatchTouchEvent.
     */
    private var disallowIntercept = false
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * True only while the scroll state is idle; it starts true before any callback, and only this
     * class can change it.
     */
    var isPagingEnabled: Boolean = true
        private set

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        var result = false
        // When a child holds the disallow flag and several pointers are down, the flag is lifted
        // for this one dispatch so this pager's and its parents' intercept checks run, then it is
        // set again for the child.
        if (ev.pointerCount > 1 && this.disallowIntercept) {
            this.requestDisallowInterceptTouchEvent(false)
            result = super.dispatchTouchEvent(ev)
            this.requestDisallowInterceptTouchEvent(true)
        } else {
            result = super.dispatchTouchEvent(ev)
        }
        return result
    }

    /**
     * Each attach creates a new listener and keeps it so the matching detach can remove it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val pageListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // The flag is false while dragging or
                // settling.
                isPagingEnabled = state == ViewPager.SCROLL_STATE_IDLE
            }

            override fun onPageSelected(position: Int) = Unit
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
        }

        this.addOnPageChangeListener(pageListener)
        this.pageChangeListener = pageListener
    }

    /**
     * The field keeps the old listener after removal; the next attach replaces it before adding.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pageChangeListener?.also {
            this.removeOnPageChangeListener(it)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            // Events with two or more pointers are never intercepted, so children receive them.
            if (ev.pointerCount <= 1) {
                super.onInterceptTouchEvent(ev)
            } else {
                false
            }
        } catch (exception: IllegalArgumentException) {
            // An IllegalArgumentException from the base ViewPager is reported as no interception
            // instead of propagating.
            false
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (exception: IllegalArgumentException) {
            // The same exception during touch handling reports the event as unhandled.
            false
        }

    }

    /**
     * Every request is recorded before being forwarded, so dispatchTouchEvent knows whether to
     * lift it.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        this.disallowIntercept = disallowIntercept
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
