package com.garlatec.android.palette.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class OnlyVerticalStateRecyclerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : StateRecyclerView(context, attrs, defStyleAttr) {

    /**
     * 상태 리사이클러 내부에 횡 스크롤이 필요할 경우 걸어잠구지 않도록 하는 기능
     * 자신의 내부에 Touch 했을 시 횡 스크롤이 가능한 view가 있는경우 비활성화
     */
    private val touchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // 해당 리사이클러뷰가 스크롤 중일 때 횡 스크롤이 가능한 view 를 Touch 시 스크롤 정지
            if (e.action == MotionEvent.ACTION_DOWN && rv.scrollState == SCROLL_STATE_SETTLING) {
                rv.findChildViewUnder(e.x, e.y)?.also {
                    if (it.isHorizontalScrollTarget()) {
                        stopScroll()
                    }
                }
            }
            // Always false: this listener only stops the fling and never claims the gesture, so
            // the DOWN still reaches the child.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    // Touch 방향 판단을 위해 touch된 x좌표를 저장하는 변수
    private var downX = 0F

    // 자식 뷰가 횡 스크롤을 가져갔는지 저장
    private var blockedByChild = false

    // 횡 스크롤 판단 기준거리
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    private fun View.isHorizontalScrollTarget(): Boolean {
        /**
         * 하위 View 또한 횡 스크롤이 가능한 뷰인지 체크하여
         * 횡 스크롤이 가능한 자식 뷰 존재 여부에 따라 상위 view 횡 스크롤 여부 결정하기 위함
         * 자신이 만일 횡 스크롤이 가능하다면 true를 반환
         */
        var horizontalScrollableChildCount = 0
        // Either direction counts, since a view scrolled to one end can still scroll the other
        // way.
        if (this.canScrollHorizontally(-1) || this.canScrollHorizontally(1)) {
            horizontalScrollableChildCount += 1
        }
        if (this is ViewGroup) {
            repeat(this.childCount) {
                // 하위 View 가 횡스크롤이 가능한지 기록
                if (horizontalScrollableChildCount == 0) {
                    // The search is depth-first over the whole subtree, and once one match is
                    // found the remaining siblings are skipped.
                    horizontalScrollableChildCount = this.getChildAt(it).isHorizontalScrollTarget().run {
                        if (this) {
                            1
                        } else {
                            0
                        }
                    }
                }
            }
        }

        return horizontalScrollableChildCount > 0
    }

    init {
        addOnItemTouchListener(touchListener)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 터치 초기 좌표 저장
                downX = event.x
                // 새 제스처 시작 → 플래그 리셋
                blockedByChild = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(event.x - downX)
                // blockedByChild가 이미 true면 프레임 스킵
                if (blockedByChild) {
                    // Skipping super keeps the list from starting its own drag for the rest of
                    // this gesture, until the next DOWN resets the flag.
                    return false
                }
                // 이동거리가 touchSlop 2배 넘으면 처리
                if (dx > touchSlop * 2) {
                    val child = findChildViewUnder(event.x, event.y)
                    if (child != null && child.isHorizontalScrollTarget()) {
                        // 수평 스크롤 시도 중 → 스크롤 중단
                        stopScroll()
                        // 이후 프레임동안 차단
                        blockedByChild = true
                        // 이번 MOVE 프레임은 자식이 처리하도록 패스
                        return false
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
