package com.garlatec.android.palette.indicator

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.garlatec.android.R

/**
 * Base of the page indicators ([CirclePageIndicator], [RectanglePageIndicator]): the number of
 * pages, the current page with its scroll offset and scroll state, the gap between two marks, and
 * the paints of the other pages' marks and of the current page's mark.
 */
abstract class BasePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /** Number of pages, one mark each. */
    var count: Int = 0

    /** Gap between two marks, in pixels (4dp). */
    protected var mMargin: Float = 4f * resources.displayMetrics.density

    protected var mCurrentPage: Int = 0

    /** How far the pager has moved from [mCurrentPage] towards the next page, 0 to 1. */
    protected var mPageOffset: Float = 0f

    protected var mScrollState: Int = ViewPager.SCROLL_STATE_IDLE

    protected val mPaintDefault = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.gray30)
    }

    protected val mPaintCurrent = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.gray60)
    }
}
