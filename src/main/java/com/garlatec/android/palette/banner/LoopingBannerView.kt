/*
 * A ViewPager that loops and advances by itself. A posted task moves one page forward after each
 * delay. A page listener waits for scrolling to go idle on a padding page at index 0 or count-1,
 * then jumps without animation to that page's twin inside the list and restarts the timer. The
 * autoScrolling flag records whether the task is posted, so start and stop post or remove it at
 * most once; attaching, detaching, visibility changes and drags call them. The listener is added
 * only in onFinishInflate, which runs after XML inflation.
 */
package com.garlatec.android.palette.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import pager.BannerPageAdapter

/**
 * 무한루프 + 자동스크롤 기능이 추가된 `ViewPager`
 *
 * 첫 번째 항목을 끝과 이어붙인 형태로 원본 페이지 컨텐츠를 구성합니다
 *
 *   ex) [3, 1, 2, 3, 1]
 *
 * @see pager.BannerPageAdapter
 */
class LoopingBannerView(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    companion object {
        /** 페이지 자동 스크롤 기본 지연 시간 */
        private const val DEFAULT_BANNER_SCROLL_DELAY_MILLIS = 5_000L
    }

    /**
     * When true, AutoScrollTask advances through smoothScrollToItem with smoothScrollingDuration;
     * otherwise it uses setCurrentItem with the pager's own animation.
     */
    var allowSmoothScrolling = false

    /** [allowSmoothScrolling] 활성화 시 스크롤 시간을 지정할 수 있다. allowSmoothScrolling == true 일 때만 사용됩니다 */
    var smoothScrollingDuration = 1_000L

    /**
     * This is the delay between advances once the task is running; the first advance after
     * startAutoScroll waits DEFAULT_BANNER_SCROLL_DELAY_MILLIS instead.
     */
    var bannerScrollTimeDuration = DEFAULT_BANNER_SCROLL_DELAY_MILLIS

    private val autoScrollTask = AutoScrollTask()
    /**
     * True while autoScrollTask is posted or running, which keeps startAutoScroll from posting it
     * twice.
     */
    private var autoScrolling = false

    /** 캐러셀 페이지가 전환될 때 호출됩니다. */
    var onPageChanged: ((Int) -> Unit)? = null

    /** 페이지 자동 스크롤 여부 지정 */
    var autoScrollEnabled = true
        set(value) {
            // Turning this on posts the task, while turning it off posts nothing, and a running
            // task stops itself at its next run.
            field = value
            if (field) startAutoScroll()
        }

    /** 페이지 자동 스크롤 실행 시 동작하는 로직 */
    private inner class AutoScrollTask : Runnable {
        override fun run() {
            // The task ends when there is no adapter, fewer than two pages, a cleared flag, or
            // auto scroll is disabled. Clearing the flag lets a later startAutoScroll post it
            // again.
            if (adapter == null
                || adapter!!.count < 2
                || !isAutoScrolling()
                || !autoScrollEnabled
            ) {
                autoScrolling = false
                return
            }
            // 부드럽게 스크롤이 필요하냐, 즉시 이동하면 되냐에 따라 갈림
            if (allowSmoothScrolling) {
                smoothScrollToItem(this@LoopingBannerView, currentItem + 1, smoothScrollingDuration)
            } else {
                setCurrentItem(currentItem + 1, true)
            }
            // The task reposts itself, so one start keeps the chain going until a check above
            // fails or removeCallbacks drops it.
            postDelayed(this, bannerScrollTimeDuration)
        }
    }

    private fun addLoopingPageListener() {
        addOnPageChangeListener(object : OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        // With pages [3, 1, 2, 3, 1] and a count of 5, settling at index 4 jumps
                        // to 1 and settling at 0 jumps to 3. Both jumps show the same content, so
                        // the pager never reaches an end.
                        val childCount = adapter?.count ?: return
                        if (childCount < 2) return
                        when (currentItem) {
                            0 -> setCurrentItem(childCount - 2, false)
                            childCount - 1 -> setCurrentItem(1, false)
                        }
                        // The timer resumes after every idle state, including after a drag stopped
                        // it.
                        startAutoScroll()
                    }
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        // A drag cancels the pending advance so it cannot move the page during the
                        // gesture.
                        stopAutoScroll()
                    }
                    else -> {
                        // do nothing
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // Padded positions are turned into item positions through getRealPosition before
                // listeners see them.
                val p = when (val iAdapter = adapter) {
                    is BannerPageAdapter<*> -> iAdapter.getRealPosition(position)
                    else -> position
                }
                onPageChanged?.invoke(p)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // do nothing
            }
        })
    }

    fun scrollToFirstItem() {
        // Index 1 is the first real item, because index 0 holds a copy of the last.
        setCurrentItem(1, false)
    }

    fun startAutoScroll() {
        if (!autoScrolling && autoScrollEnabled) {
            postDelayed(autoScrollTask, DEFAULT_BANNER_SCROLL_DELAY_MILLIS)
            autoScrolling = true
        }
    }

    fun stopAutoScroll() {
        if (!autoScrolling) return

        removeCallbacks(autoScrollTask)
        autoScrolling = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        stopAutoScroll()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addLoopingPageListener()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            startAutoScroll()
        } else {
            stopAutoScroll()
        }
    }

    /** [BannerPageAdapter]를 설정한다. 데이터 목록이 달라졌을 때만 어댑터를 교체하고 첫 항목으로 이동한다
     * @param adapter [BannerPageAdapter]
     */
    override fun setAdapter(adapter: PagerAdapter?) {
        val oldData = (this.adapter as? BannerPageAdapter<*>)?.getItems()
        val newData = (adapter as? BannerPageAdapter<*>)?.getItems()

        // The adapter is replaced only when the item lists differ or the new list is null, as with
        // a non-BannerPageAdapter. An equal list keeps the old adapter, but the pager still
        // returns to index 1.
        if (oldData != newData || newData == null) {
            super.setAdapter(adapter)
        }
        scrollToFirstItem()
    }

    fun isAutoScrolling(): Boolean {
        return autoScrolling
    }
}
