/*
 * Draws one rectangle per page in a row, with a highlighted rectangle over the current page, and
 * follows a ViewPager2 through a registered page-change callback. setViewPager moves the callback
 * from the old pager to the new one, sets count and the current page, then asks for a new layout.
 * The callback writes the inherited page, offset and scroll-state fields and redraws. onDraw reads
 * them, sliding the highlight by the offset while dragging or settling and holding it on one slot
 * while idle.
 */
package com.garlatec.android.palette.indicator

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2
import com.meltatec.arch.palette.view.Styleable
import kotlin.math.min

/**
 * Readtangle이 한개 또는 여러개 붙어있는 모양의 [BasePageIndicator] 를 상속한 구현체입니다.
 */
class RectanglePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BasePageIndicator(context, attrs, defStyle) {

    private var viewPager: ViewPager2? = null
    /**
     * The callback lives in a field so the same instance can be unregistered from the old pager
     * when setViewPager switches pagers.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        /**
         * {@see androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback#onPageScrollStateChanged(int)}
         */
        override fun onPageScrollStateChanged(state: Int) {
            mScrollState = state
        }
        /**
         * {@see androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback#onPageScrolled(int, float, int)}
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            mCurrentPage = position
            mPageOffset = positionOffset
            invalidate()
        }

        /**
         * {@see androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback#onPageSelected(int)}
         */
        override fun onPageSelected(position: Int) {
            // While a scroll is running, onPageScrolled already keeps the page and offset current,
            // so a selection is applied here only when idle.
            if (mScrollState == ViewPager2.SCROLL_STATE_IDLE) {
                mCurrentPage = position
                invalidate()
            }
        }

    }

    /** Rectangle의 넓이  */
    private var rectWidth = 0f

    /** Rectangle의 높이  */
    private var rectHeight = 0f

    init {
        if (isInEditMode.not()) {
            // These reads are skipped in edit mode, which leaves width and height at 0, so the
            // view measures no height and draws empty rectangles.
            val typedArray = context.obtainStyledAttributes(attrs, Styleable.RectanglePageIndicator, defStyle, 0)
            rectWidth = typedArray.getDimension(Styleable.RectanglePageIndicator_width, 0f)
            rectHeight = typedArray.getDimension(Styleable.RectanglePageIndicator_height, 0f)

            typedArray?.recycle()
        }
    }

    /**
     * {@see android.view.View#measure(int, int)}
     */
    private fun measureHeight(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        var result = MeasureSpec.getSize(measureSpec)

        // EXACTLY keeps the spec size. Otherwise the height is one rectangle's height, capped by
        // the spec size under AT_MOST.
        if (mode != MeasureSpec.EXACTLY) {
            result = rectHeight.toInt()
            if (mode == MeasureSpec.AT_MOST) {
                result = min(result, MeasureSpec.getSize(measureSpec))
            }
        }
        return result
    }

    /**
     * {@see android.view.View#measure(int, int)}
     */
    private fun measureWidth(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        var result = MeasureSpec.getSize(measureSpec)

        if (mode != MeasureSpec.EXACTLY) {
            // Rectangle 넓이 * 페이지 갯수만큼 더해준다. + 간격 * (페이지 갯수 - 1)만큼 더해준다.
            result = (rectWidth * count + mMargin * (count - 1)).toInt()
            if (mode == MeasureSpec.AT_MOST) {
                result = min(result, MeasureSpec.getSize(measureSpec))
            }
        }
        return result
    }

    /**
     * {@see com.garlatec.android.palette.indicator.CirclePageIndicator#setCurrentItem}
     */
    private fun setCurrentItem(item: Int) {
        // With no pager set, the pager is left alone, but the local page still changes.
        viewPager?.currentItem = item
        mCurrentPage = item
        invalidate()
    }

    fun setViewPager(viewPager: ViewPager2, initialIndex: Int) {
        // The identity check returns early for the pager already attached, so the callback is
        // never registered twice.
        if (this.viewPager === viewPager) {
            return
        }

        // Unregistering first stops the old pager from driving this view once it is replaced.
        this.viewPager?.unregisterOnPageChangeCallback(pageChangeListener)
        this.viewPager = viewPager
        this.viewPager?.registerOnPageChangeCallback(pageChangeListener)

        // The argument becomes count, which sets both the measured width and how many rectangles
        // are drawn.
        count = initialIndex

        this.viewPager?.let {
            setCurrentItem(it.currentItem)
        }

        // Count may have changed, so the width must be measured again.
        requestLayout()
    }

    /**
     * {@see android.view.View#onDraw(android.graphics.Canvas)}
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With no pages there is nothing to draw, and the modulo below would divide by zero.
        if (count == 0) {
            return
        }

        // 첫번째 Rectangle의 X 좌표위치 (Rectangle의 시작 X좌표)
        var pageStartX = 0f
        for (index in 0 until count) {
            // Each rectangle spans y 0 to height, and each step to the right is width plus margin,
            // starting at x 0.
            canvas.drawRect(pageStartX, 0f, pageStartX + rectWidth, rectHeight, mPaintDefault)
            pageStartX += (rectWidth + mMargin)
        }

        // The modulo keeps the slot inside the row: page 5 with count 4 lands on slot 1, at left
        // edge width + margin.
        val longPageLeft = (rectWidth + mMargin) * (mCurrentPage % count)
        when (mScrollState) {
            ViewPager2.SCROLL_STATE_DRAGGING, ViewPager2.SCROLL_STATE_SETTLING -> {
                val space = (rectWidth + mMargin)
                // With width 20, margin 6, page 2 and offset 0.25, the left edge is 52 + 6.5 =
                // 58.5 and the right edge is 78.5.
                canvas.drawRect(longPageLeft + mPageOffset * space, 0f, longPageLeft + mPageOffset * space + rectWidth, rectHeight, mPaintCurrent)
            }
            // When idle, the highlight sits exactly on the current slot, and any other scroll
            // state draws no highlight.
            ViewPager2.SCROLL_STATE_IDLE -> canvas.drawRect(longPageLeft, 0f, longPageLeft + rectWidth, rectHeight, mPaintCurrent)
        }
    }

    /**
     * {@see android.view.View#onMeasure(int, int)}
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureWidth(widthMeasureSpec)
        val height = measureHeight(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }
}
