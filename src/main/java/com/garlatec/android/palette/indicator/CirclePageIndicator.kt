/*
 * Draws one circle per page in a row, with a highlighted circle over the current page, and follows
 * a ViewPager by listening for its page changes. setViewPager registers this view as the listener,
 * sets count and the current page, then asks for a new layout. The scroll callbacks update the
 * inherited page, offset and scroll-state fields and redraw. onDraw reads those fields to slide
 * the highlight between slots.
 */
package com.garlatec.android.palette.indicator

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.meltatec.arch.palette.view.Styleable
import kotlin.math.min

/**
 * Circle가 한개 또는 여러개 붙어있는 모양의 [BasePageIndicator] 를 상속한 구현체입니다.
 */
class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BasePageIndicator(context, attrs, defStyle), ViewPager.OnPageChangeListener {

    /**
     * Stays null until setViewPager is called; until then setCurrentItem only moves the local
     * highlight.
     */
    private var mViewPager: ViewPager? = null
    /**
     * Stays 0 in edit mode, so the measured height there is 0.
     */
    private var mRadius: Float = 0f      // Circle의 반지름

    init {
        if (isInEditMode.not()) {
            val typedArray = context.obtainStyledAttributes(attrs, Styleable.CirclePageIndicator, defStyle, 0)
            mRadius = typedArray.getDimension(Styleable.CirclePageIndicator_radius, 0f)
            typedArray.recycle()
        }
    }

    /**
     * {@see android.view.View#measure(int, int)}
     */
    private fun measureHeight(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        var result = MeasureSpec.getSize(measureSpec)

        // EXACTLY keeps the spec size. Otherwise the height is one diameter, capped by the spec
        // size under AT_MOST: radius 10 gives 20, or 15 under AT_MOST 15.
        if (mode != MeasureSpec.EXACTLY) {
            result = (2 * mRadius).toInt()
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
            // diameter * 페이지 갯수만큼 더해준다. + 간격 * (페이지 갯수 - 1)만큼 더해준다.
            result = (2f * mRadius * count + mMargin * (count - 1)).toInt()
            if (mode == MeasureSpec.AT_MOST) {
                result = min(result, MeasureSpec.getSize(measureSpec))
            }
        }
        return result
    }

    private fun setCurrentItem(item: Int) {
        if (mViewPager != null) {
            mViewPager!!.setCurrentItem(item)
        }
        mCurrentPage = item
        invalidate()
    }

    /**
     * {@see androidx.viewpager.widget.ViewPager.OnPageChangeListener#onPageScrolled(int,
     * float, int)}
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        mCurrentPage = position
        // The offset runs from 0 toward 1 on the way to the next page, and onDraw uses it only
        // while dragging or settling.
        mPageOffset = positionOffset
        invalidate()
    }

    /**
     * {@see androidx.viewpager.widget.ViewPager.OnPageChangeListener#onPageScrollStateChanged(int)}
     */
    override fun onPageScrollStateChanged(state: Int) {
        mScrollState = state
    }

    /**
     * {@see androidx.viewpager.widget.ViewPager.OnPageChangeListener#onPageSelected(int)}
     */
    override fun onPageSelected(position: Int) {
        // While a scroll is running, onPageScrolled already keeps the page current, so a selection
        // is applied here only when idle.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mCurrentPage = position
            invalidate()
        }
    }

    fun setViewPager(viewPager: ViewPager, initialIndex: Int) {
        if (mViewPager == viewPager) {
            return
        }
        // This detaches only this indicator from the previous pager.
        mViewPager?.removeOnPageChangeListener(this)

        mViewPager = viewPager
        mViewPager!!.addOnPageChangeListener(this)

        // The argument becomes count, which sets both the measured width and how many circles are
        // drawn.
        this.count = initialIndex

        mViewPager?.let {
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

        // 첫번째 원의 X 좌표위치 (Circle의 시작 X좌표)
        var pageStartX = 0f
        for (index in 0 until count) {
            canvas.drawCircle(pageStartX + (mRadius), mRadius, mRadius, mPaintDefault)
            pageStartX += mRadius * 2 + mMargin
        }

        // This is the left edge of the current slot. The modulo keeps the slot inside the row, so
        // page 4 with count 3 lands on slot 1.
        val longPageLeft = (mRadius * 2 + mMargin) * (mCurrentPage % count)

        when (mScrollState) {
            ViewPager.SCROLL_STATE_DRAGGING, ViewPager.SCROLL_STATE_SETTLING -> {
                // The highlight moves one stride per unit of offset. With radius 10, margin 4,
                // page 1 and offset 0.5, the left edge is 24 + 12 = 36 and the center is 46.
                val pageLeft = longPageLeft + (mRadius * 2 + mMargin) * mPageOffset
                canvas.drawCircle(pageLeft + mRadius, mRadius, mRadius, mPaintCurrent)
            }
            ViewPager.SCROLL_STATE_IDLE -> canvas.drawCircle(longPageLeft + mRadius, mRadius, mRadius, mPaintCurrent)
            else -> { // do nothing
            }
        }
    }

    /**
     * {@see android.view.View#onMeasure(int, int)}
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }
}
