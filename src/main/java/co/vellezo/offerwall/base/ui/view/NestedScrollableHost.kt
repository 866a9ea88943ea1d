package co.vellezo.offerwall.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * ViewPager2 안에 놓인 child가 스크롤할 수 있을 때, 부모의 터치 인터셉트를 조정해
 * child가 먼저 스크롤되도록 감싸는 뷰입니다.
 *
 */
internal class NestedScrollableHost : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The finger delta and the scroll direction have opposite signs. For example, dx = +20
        // checks canScrollHorizontally(-1).
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // 0 and 1 match ViewPager2 ORIENTATION_HORIZONTAL and ORIENTATION_VERTICAL. Any other
            // value throws.
            0 -> getChildOrNull()?.canScrollHorizontally(direction) ?: false
            1 -> getChildOrNull()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        // This view never intercepts on its own; it only adjusts whether its ancestors may
        // intercept.
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        // Outside a ViewPager2 nothing is changed.
        val orientation = parentViewPager?.orientation ?: return

        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            // Child 뷰가 스크롤 할 수 없다면 인터셉트 하지 않음
            return
        }
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                // Interception is blocked on down so the pager cannot claim the gesture before the
                // move decides.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                val dy = e.y - downY
                val isVpHorizontal = orientation == 0

                // ViewPager 방향의 이동량은 절반으로 계산합니다.
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                // Movement under the touch slop leaves the block set on down in place.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // Example with a horizontal pager: dx = 30 and dy = 20 give 15 and 20, so the
                    // gesture counts as vertical and the parent may intercept.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // 제스처가 ViewPager 방향과 수직이면 부모가 인터셉트할 수 있게 합니다.
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // 제스처가 ViewPager 방향과 같으면 child가 그 방향으로 스크롤할 수 있는지 확인합니다.
                        if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                            // child가 스크롤할 수 있으면 부모의 인터셉트를 막습니다.
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // child가 스크롤할 수 없으면 부모의 인터셉트를 허용합니다.
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first child is checked for scrollability.
     */
    private fun getChildOrNull(): View? = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            // The ancestor chain is walked again on every access. Non-ViewPager2 ancestors are
            // skipped.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }
}
