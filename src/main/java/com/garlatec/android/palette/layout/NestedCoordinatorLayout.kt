package com.garlatec.android.palette.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.ViewCompat
import androidx.core.view.ViewCompat.NestedScrollType

/**
 * [CoordinatorLayout], [NestedScrollingParent3]
 *   의 기능을 이용하여 스크롤할 수 있는 [ViewGroup] 객체입니다.
 *   이 [ViewGroup]의 자식 중 스크롤할 수 있는 자식(RecyclerView나 NestedScrollView 등등) 들이 있을 경우,
 *   각 자식들의 스크롤 방식([NestedScrollingParent3] 객체로 구현된)에 따라 스크롤이 진행됩니다.
 *   이 [ViewGroup]에서 직접 스크롤을 시키고자 한다면 먼저 [NestedScrollingChildHelper]를 준비하여
 *   [startNestedScroll]을 호출한 후에 Scroll이 동작하는 곳에서 [dispatchNestedScroll]를 호출하도록 합시다.
 *   [dispatchNestedScroll] 을 호출했을 경우, 먼저 현재 [ViewGroup]의 특정 Parent(나를 정의한)에게 스크롤을 위임하고,
 *   그 외 나머지는 (Parent 처리가 되고도 남은 스크롤 데이터만큼) 자식인 Range에게 위임하게 됩니다.(구체적으로는 자식에 대한 선정은 [NestedScrollingParent3.onStartNestedScroll]를 호출합니다.)
 *   이 때 사용되는 스크롤 타입은 다음과 같습니다.
 *   <li>[ViewCompat.TYPE_TOUCH] : [TouchEvent]에 의해서 스크롤 될 때 사용됨 (ex. [RecyclerView] )
 *   <li>[ViewCompat.TYPE_NON_TOUCH] : [TouchEvent]없이 스크롤 될 때 사용됨 (ex. [ViewPager] )
 *
 *   이 [ViewGroup] 에서 자형이 스크롤될 때 데이터를 전달받기 위해서는 [NestedScrollingParent3]을 구현하도록 합니다.
 */
class NestedCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.coordinatorlayout.widget.CoordinatorLayout(context, attrs, defStyleAttr), NestedScrollingParent3 {

    /** 내부 자식인 Scrollable Child 들을 통해 정해지는 스크롤 타입과 함께 어떻게 스크롤 될지 처리해주는 유틸 클래스 */
    private val nestedScrollingHelper = NestedScrollingChildHelper(this)

    init {
        // The helper ignores start and dispatch calls unless nested scrolling is enabled.
        isNestedScrollingEnabled = true
    }

    /**
     * {@see androidx.core.view.NestedScrollingChild2#dispatchNestedPreScroll(int, int, int[], int[], int)}
     */
    fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    /**
     * {@see androidx.coordinatorlayout.widget.CoordinatorLayout#onStopNestedScroll(View, int)}
     */
    override fun onStopNestedScroll(target: View, type: Int) {
        // Super ends the layout's behaviors first, then this layout ends its own nested scroll of
        // the same type with its parent.
        super.onStopNestedScroll(target, type)
        stopNestedScroll(type)
    }

    /**
     * {@see androidx.core.view.NestedScrollingChild2#stopNestedScroll(int type)}
     */
    fun stopNestedScroll(type: Int) {
        nestedScrollingHelper.stopNestedScroll(type)
    }

    /**
     * {@see androidx.core.view.NestedScrollingChild2#startNestedScroll(int, int)}
     */
    fun startNestedScroll(axes: Int, type: Int): Boolean {
        return nestedScrollingHelper.startNestedScroll(axes, type)
    }

    /**
     * {@see androidx.core.view.NestedScrollingChild2#dispatchNestedScroll(int, int, int, int, int[], int)}
     */
    fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int): Boolean {
        return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)
    }

    /**
     * {@see androidx.core.view.NestedScrollingParent2#onNestedScroll(View, int, int, int, int, int)}
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, @NestedScrollType type: Int) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, IntArray(2))
    }

    /**
     * {@see androidx.core.view.NestedScrollingParent3#onNestedScroll(View, int, int, int, int, int, int[])}
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, @NestedScrollType type: Int, consumed: IntArray) {
        val startOffset = IntArray(2)
        target.getLocationInWindow(startOffset)
        val startX = startOffset[0]
        val startY = startOffset[1]

        // Super runs first, so its behaviors act before the remainder goes to this layout's own
        // parent.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)

        val endOffset = IntArray(2)
        target.getLocationInWindow(endOffset)
        // endOffset becomes how far super moved the target in the window. That movement is added
        // to the unconsumed amount sent to this layout's parent. For example, a target at y 300
        // that ends at 290 gives -10, so dyUnconsumed - 10 is dispatched.
        endOffset[0] -= startX
        endOffset[1] -= startY

        /* 자신의 Parent 와 Range 에게 스크롤을 처리하도록 한다. */
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed + endOffset[0], dyUnconsumed + endOffset[1], null, type)
    }

    /**
     * {@see androidx.core.view.NestedScrollingParent2#onStartNestedScroll(View, View, int, int)}
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, @NestedScrollType type: Int): Boolean {
        if (type == ViewCompat.TYPE_TOUCH) { /* 터치 스크롤이 시작되면 진행중인 NON_TOUCH 스크롤을 멈춥니다. */
            // This ends this layout's own TYPE_NON_TOUCH nested scroll with its parent through the
            // helper.
            stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
            ViewCompat.stopNestedScroll(child, ViewCompat.TYPE_NON_TOUCH)
        }

        val superResult = super.onStartNestedScroll(child, target, axes, type)
        // Both results are stored before combining, so startNestedScroll runs even when super
        // accepts. Writing superResult || startNestedScroll(...) would skip it whenever super
        // returns true.
        val myResult = startNestedScroll(axes, type)

        /* 여기서 superResult 가 true 일 경우에, 처리해주면 terminate가 되니 myResult 보다 뒤에 두어야 한다.*/
        return myResult || superResult
    }

    /**
     * {@see androidx.core.view.NestedScrollingParent2#onNestedPreScroll(View, int, int, int[], int)}
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, @NestedScrollType type: Int) {
        /* 1. 나의 Parent 에게 스크롤을 물어본다.*/
        val parentConsumed = IntArray(2)
        // This layout's parent gets the first chance, and super only sees what is left. For
        // example, dy 30 with the parent taking 10 passes dy 20 to super; if super takes 20,
        // consumed[1] ends at 30.
        dispatchNestedPreScroll(dx, dy, parentConsumed, null, type)
        consumed[0] += parentConsumed[0]
        consumed[1] += parentConsumed[1]
        /* 2. 부모에게 위임하고 잠시동안 사용한 버퍼를 0으로 초기화한다.*/
        parentConsumed[0] = 0
        parentConsumed[1] = 0
        /* 3. 부모가 처리하고 남은 나머지 스크롤을 기본 방식에 의해 처리한다.*/
        super.onNestedPreScroll(target, dx - consumed[0], dy - consumed[1], parentConsumed, type)
        consumed[0] += parentConsumed[0]
        consumed[1] += parentConsumed[1]
    }

    /**
     * {@see androidx.core.view.NestedScrollingParent#onNestedFling(View, float, float, boolean)}
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        // Super is called first and stored, so both super and the parent dispatch always run; true
        // means either one consumed the fling.
        val superProcess = super.onNestedFling(target, velocityX, velocityY, consumed)
        return dispatchNestedFling(velocityX, velocityY, consumed) || superProcess
    }

    /**
     * {@see androidx.core.view.NestedScrollingParent#onNestedPreFling(View, float, float)}
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // Super is called first and stored, so both super and the parent dispatch always run; true
        // means either one took the pre-fling.
        val superProcess = super.onNestedPreFling(target, velocityX, velocityY)
        return dispatchNestedPreFling(velocityX, velocityY) || superProcess
    }

    /**
     * {@see androidx.core.view.NestedScrollingChild#dispatchNestedPreFling(float, float)}
     */
    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * {@see androidx.core.view.NestedScrollingChild#isNestedScrollingEnabled()}
     */
    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollingHelper.isNestedScrollingEnabled
    }

    /**
     * {@see androidx.core.view.NestedScrollingChild#dispatchNestedFling(float, float, boolean)}
     */
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    /**
     * {@see androidx.core.view.NestedScrollingChild#setNestedScrollingEnabled(boolean)}
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // The enabled flag is kept in the helper, and isNestedScrollingEnabled reads it from
        // there.
        nestedScrollingHelper.isNestedScrollingEnabled = enabled
    }
}
