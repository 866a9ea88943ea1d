/*
 * A RecyclerView subclass that changes only touch interception; every other event follows the
 * stock RecyclerView path.
 */
package com.garlatec.android.palette.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll 중 Touch 시 Scroll 을 정지하고 해당 Touch 이벤트를 가로챔
 */
open class BaseRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN && scrollState == SCROLL_STATE_SETTLING) {
            // Scroll 중지
            stopScroll()
            // Returning true on ACTION_DOWN routes the rest of this gesture to this view's
            // onTouchEvent, so the item under the finger gets no click from that tap.
            return true
        }
        return super.onInterceptTouchEvent(e)
    }


}
