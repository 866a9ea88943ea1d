/*
 * Makes a WebView act as an AndroidX nested-scrolling child, so that its own vertical drags and
 * flings are offered to a scrolling parent before and after the view scrolls itself. onTouchEvent
 * tracks one active pointer and its velocity, sends each drag delta through nestedScrollingHelper,
 * scrolls the rest with scrollWithOverscroll and turns leftover pull into edge-glow distance. On
 * ACTION_UP it starts an OverScroller fling, and computeScroll runs that fling frame by frame with
 * TYPE_NON_TOUCH dispatches. While touchState.isFullscreen is set, a gesture whose pointer has
 * moved goes only to plain WebView handling until onScrollChanged or onOverScrolled sets
 * touchState.isEnabled. On attach, the nearest CoordinatorLayout ancestor is stored in
 * coordinatorLink.
 */
package app.fenvofen

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebView
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import androidx.core.view.NestedScrollingChild3
import app.webview.viewmodel.WebViewStyleable
import androidx.core.widget.EdgeEffectCompat
import app.constants3.ViewSizer
import kotlin.math.abs

open class NestedScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : WebView(context, attrs, 0), NestedScrollingChild3 {

    /**
     * Created on the first touch event that needs it and recycled on ACTION_UP or ACTION_CANCEL.
     * It is fed copies of events shifted by nestedScrollOffsetY.
     */
    private var velocityTracker: VelocityTracker? = null
    /**
     * Y of the active pointer from the last event, in view coordinates. It is moved by the
     * parent's window offset after each nested dispatch, so the next delta does not count the
     * view's own movement as finger travel.
     */
    private var lastMotionY = 0
    /**
     * Running total of how far nested parents have moved this view in the window during the
     * current gesture. It is reset on ACTION_DOWN.
     */
    private var nestedScrollOffsetY = 0
    /**
     * Scroller Y read on the previous computeScroll frame. The difference from the current Y is
     * the per-frame fling delta.
     */
    private var lastFlingY = 0
    /**
     * Set once vertical travel passes touch slop. While it is set, overScrollBy ignores
     * WebView-driven scrolling because onTouchEvent does the scrolling itself.
     */
    private var isDragging = false

    private var zoomHelper: PinchZoomHelper? = null

    /**
     * Each of these is a Lazy wrapper whose value is built on the first .value read. touchSlop can
     * therefore read viewConfiguration, which is declared further down, and nothing is fetched
     * from context until first use.
     */
    private val touchSlop by lazy { Lazy { viewConfiguration.value.scaledTouchSlop } }
    private val minimumVelocity by lazy { Lazy { viewConfiguration.value.scaledMinimumFlingVelocity } }
    private val maximumVelocity by lazy { Lazy { viewConfiguration.value.scaledMaximumFlingVelocity } }
    private val scroller by lazy { Lazy { OverScroller(context) } }
    private val viewConfiguration by lazy { Lazy { ViewConfiguration.get(context) } }

    /**
     * The top glow takes pulls and absorbs above scroll position 0. The bottom glow takes those
     * past the vertical range.
     */
    private val edgeGlowTop = EdgeEffectCompat.create(context, attrs)
    private val edgeGlowBottom = EdgeEffectCompat.create(context, attrs)

    /**
     * Pointer id that drives drag and velocity. -1 means no gesture is in progress.
     */
    private var activePointerId = -1

    /**
     * Shared out-arrays for helper dispatches, where index 1 is vertical. scrollOffset receives
     * the view's window shift and scrollConsumed the parent's consumption. Code zeroes
     * scrollConsumed[1] before each dispatchNestedScroll, because a NestedScrollingParent3 adds to
     * that array rather than overwriting it.
     */
    private val scrollOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)

    /**
     * Filled in onAttachedToWindow with the enclosing CoordinatorLayout and its direct child on
     * this view's branch. Its active flag comes from the styleable attribute read in init.
     */
    private val coordinatorLink = NestedCoordinatorRef()

    /**
     * Per-gesture state for the fullscreen mode. orientation holds the tracked pointer id (-1 for
     * none), minScale and maxScale hold that pointer's down X and Y, isVisible marks that it has
     * moved, and isEnabled marks that a scroll callback fired afterwards.
     */
    private var touchState = WebViewState().apply {
        orientation = -1
        isFullscreen = true
    }

    // Still null while the WebView super constructor calls the overrides below.
    private val nestedScrollingHelper: NestedScrollingChildHelper? = NestedScrollingChildHelper(this)

    /**
     * Loads the string as an HTML document with no base URL. Null, blank or unchanged values are
     * ignored and leave the stored field as it was, so setting null never clears a page.
     */
    var webViewHtml: String? = null
        set(value) {
            if (field == value) return
            if (value.isNullOrBlank().not()) {
                this.loadDataWithBaseURL(null, value!!, "text/html", "utf-8", null)
                field = value
            }
        }

    init {
        overScrollMode = OVER_SCROLL_NEVER
        if (attrs != null) {
            // WebViewStyleable.attrs index 1 is read as the coordinator flag (default false) and
            // index 0 as the fullscreen flag (default true).
            val customAttr = context.theme.obtainStyledAttributes(attrs, WebViewStyleable.attrs, 0, 0)
            val withCoordinator = customAttr.getBoolean(1, false)
            // When the link was active and the attribute turns it off, lastTop is dropped and the
            // anchor view's CoordinatorLayout bottom margin is reset to 0. This assumes the
            // anchor's layoutParams are CoordinatorLayout.LayoutParams.
            if (coordinatorLink.active && !withCoordinator) {
                coordinatorLink.lastTop = null
                coordinatorLink.anchorView?.let {
                    val lp = it.layoutParams as CoordinatorLayout.LayoutParams
                    lp.bottomMargin = 0
                    it.layoutParams = lp
                }
            }
            coordinatorLink.active = withCoordinator
            coordinatorLink.adjustBottomMargin()

            val fullscreen = customAttr.getBoolean(0, true)
            // A change of mode replaces touchState with a fresh object, so no half-tracked gesture
            // carries over.
            if (touchState.isFullscreen != fullscreen) {
                touchState = WebViewState().apply {
                    this.orientation = -1
                    this.isFullscreen = fullscreen
                }
            }
            touchState.isFullscreen = fullscreen
            customAttr.recycle()
        }
        isFocusable = true
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        // The nested-scrolling attribute defaults to enabled. On API 29 and up, the attribute data
        // is also saved for view inspection tools.
        val nsArr = NESTED_SCROLLING_ATTRS
        val a = context.obtainStyledAttributes(attrs, nsArr, 0, 0)
        val enabled = a.getBoolean(0, true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveAttributeDataForStyleable(context, nsArr, attrs, a, 0, 0)
        }
        a.recycle()
        // Property initializers and init blocks run in declaration order, so nestedScrollingHelper
        // is already assigned here and the setting reaches the helper.
        isNestedScrollingEnabled = enabled
    }

    /**
     * The interface methods without a type argument below use TYPE_TOUCH. Each method forwards to
     * the helper, and while the helper is still null it returns true or does nothing.
     */
    override fun isNestedScrollingEnabled(): Boolean = nestedScrollingHelper?.isNestedScrollingEnabled ?: true

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingHelper?.setNestedScrollingEnabled(enabled)
    }

    /**
     * Reports only the vertical axis for nested scrolls this view accepts as a parent.
     */
    override fun getNestedScrollAxes(): Int = SCROLL_AXIS_VERTICAL

    override fun hasNestedScrollingParent(): Boolean {
        return nestedScrollingHelper?.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH) ?: true
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return nestedScrollingHelper?.startNestedScroll(axes, ViewCompat.TYPE_TOUCH) ?: true
    }

    override fun stopNestedScroll() {
        stopNestedScroll(ViewCompat.TYPE_TOUCH)
    }

    override fun stopNestedScroll(type: Int) {
        nestedScrollingHelper?.stopNestedScroll(type)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean = nestedScrollingHelper?.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, ViewCompat.TYPE_TOUCH) ?: true

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return nestedScrollingHelper?.dispatchNestedFling(velocityX, velocityY, consumed) ?: true
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedScrollingHelper?.dispatchNestedPreFling(velocityX, velocityY) ?: true
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return nestedScrollingHelper?.hasNestedScrollingParent(type) ?: true
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return nestedScrollingHelper?.startNestedScroll(axes, type) ?: true
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean = nestedScrollingHelper?.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type) ?: true

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean = nestedScrollingHelper?.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type) ?: true

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray
    ) {
        nestedScrollingHelper?.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed)
    }

    /**
     * When a nested child's fling was not consumed, the fling is reported upward as consumed and
     * this view flings itself with the same velocity. It returns true only in that case.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        if (!consumed) {
            dispatchNestedFling(velocityX, velocityY, true)
            startFling(velocityX.toInt(), velocityY.toInt())
            return true
        }
        return false
    }

    fun startFling(velocityX: Int, velocityY: Int) {
        // The bounds are the full Int range, so OverScroller never stops at the content edges.
        // Clamping happens in scrollWithOverscroll on each computeScroll frame.
        scroller.value.fling(
            scrollX, scrollY, velocityX, velocityY,
            Integer.MIN_VALUE, Integer.MAX_VALUE,
            Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0
        )
        nestedScrollingHelper?.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
        // Sets the baseline for the first frame delta; postInvalidateOnAnimation then schedules
        // computeScroll.
        lastFlingY = scrollY
        postInvalidateOnAnimation()
    }

    /**
     * Computes the new position like View.overScrollBy: the overscroll allowance applies only when
     * overScrollMode permits it, and the result is clamped to [-allowance, range + allowance]. For
     * example, with scrollY=100, deltaY=-150 and an allowance of 0, newScrollY is -50, which is
     * clamped to 0 with clampedY set. The position is applied through onOverScrolled, and the
     * method returns whether either axis was clamped.
     */
    fun scrollWithOverscroll(
        deltaX: Int, deltaY: Int,
        scrollX: Int, scrollY: Int,
        scrollRangeX: Int, scrollRangeY: Int,
        maxOverScrollX: Int, maxOverScrollY: Int
    ): Boolean {
        val overScrollMode = overScrollMode
        val canScrollHorizontally = computeHorizontalScrollRange() > computeHorizontalScrollExtent()
        val canScrollVertically = computeVerticalScrollRange() > computeVerticalScrollExtent()
        val canOverScrollHorizontally = overScrollMode == OVER_SCROLL_ALWAYS ||
                (overScrollMode == OVER_SCROLL_IF_CONTENT_SCROLLS && canScrollHorizontally)
        val canOverScrollVertically = overScrollMode == OVER_SCROLL_ALWAYS ||
                (overScrollMode == OVER_SCROLL_IF_CONTENT_SCROLLS && canScrollVertically)

        var  newScrollX = scrollX + deltaX
        val maxOverScrollXUsed = if (canOverScrollHorizontally) maxOverScrollX else 0
        val left = -maxOverScrollXUsed
        val right = maxOverScrollXUsed + scrollRangeX

        var  newScrollY = scrollY + deltaY
        val maxOverScrollYUsed = if (canOverScrollVertically) maxOverScrollY else 0
        val top = -maxOverScrollYUsed
        val bottom = maxOverScrollYUsed + scrollRangeY

        var clampedX = false
        if (newScrollX > right) {
            newScrollX = right
            clampedX = true
        } else if (newScrollX < left) {
            newScrollX = left
            clampedX = true
        }

        var clampedY = false
        if (newScrollY > bottom) {
            newScrollY = bottom
            clampedY = true
        } else if (newScrollY < top) {
            newScrollY = top
            clampedY = true
        }

        // A vertical clamp starts a spring back, but only when no TYPE_NON_TOUCH nested parent is
        // attached.
        if (clampedY && nestedScrollingHelper?.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH) == false) {
            scroller.value.springBack(newScrollX, newScrollY, 0, 0, 0, computeVerticalScrollRange())
        }

        onOverScrolled(newScrollX, newScrollY, clampedX, clampedY)
        return clampedX || clampedY
    }

    override fun computeScroll() {
        // Without nested scrolling, the WebView's own scroll computation runs instead.
        if (!isNestedScrollingEnabled) {
            super.computeScroll()
            return
        }

        if (scroller.value.isFinished) {
            return
        }

        // Each frame offers the scroller's Y step first to the parent (pre-scroll), then to this
        // view, then to the parent again (post-scroll). For example, with lastFlingY=200 and
        // currY=230, 30 is offered: if the parent takes 10 and the view scrolls 15, the remaining
        // 5 is dispatched; if the parent takes those 5, nothing is left and the fling continues.
        scroller.value.computeScrollOffset()
        val y = scroller.value.currY
        var unconsumed = y - lastFlingY

        lastFlingY = y
        scrollConsumed[1] = 0

        nestedScrollingHelper?.dispatchNestedPreScroll(0, unconsumed, scrollConsumed, null, ViewCompat.TYPE_NON_TOUCH)
        unconsumed -= scrollConsumed[1]

        val range = computeVerticalScrollRange()
        var scrolledY = 0

        if (unconsumed != 0) {
            val oldY = scrollY
            scrollWithOverscroll(0, unconsumed, scrollX, scrollY, 0, range, 0, 0)
            scrolledY = scrollY - oldY
            val unconsumedAfterScroll = unconsumed - scrolledY

            scrollConsumed[1] = 0
            nestedScrollingHelper?.dispatchNestedScroll(0, scrolledY, 0, unconsumedAfterScroll, scrollOffset, ViewCompat.TYPE_NON_TOUCH, scrollConsumed)
            unconsumed = unconsumedAfterScroll - scrollConsumed[1]
        }

        // Anything still left means no one could move. The matching glow absorbs the current
        // velocity when overscroll is allowed, and the fling is aborted along with its non-touch
        // nested scroll.
        if (unconsumed != 0) {
            val overscrollMode = overScrollMode
            if (overscrollMode == OVER_SCROLL_ALWAYS ||
                (overscrollMode == OVER_SCROLL_IF_CONTENT_SCROLLS && range > 0)) {
                if (unconsumed < 0) {
                    if (edgeGlowTop.isFinished) {
                        edgeGlowTop.onAbsorb(scroller.value.currVelocity.toInt())
                    }
                } else {
                    if (edgeGlowBottom.isFinished) {
                        edgeGlowBottom.onAbsorb(scroller.value.currVelocity.toInt())
                    }
                }
            }
            scroller.value.abortAnimation()
            stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        }

        if (!scroller.value.isFinished) {
            postInvalidateOnAnimation()
        } else {
            stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // On the first two-finger move, parents are stopped from intercepting, the layout height
        // is saved and the current height is passed to ViewSizer.setViewHeight. On the final
        // ACTION_UP, the saved height is restored and interception is allowed again.
        zoomHelper?.let { helper ->
            if (event.actionMasked == MotionEvent.ACTION_MOVE && event.pointerCount == 2 && !helper.isZooming) {
                requestDisallowInterceptTouchEvent(true)
                helper.isZooming = true
                helper.savedHeight = layoutParams.height
                ViewSizer.setViewHeight(this, height)
            }
            if (event.actionMasked == MotionEvent.ACTION_UP && event.pointerCount == 1 && helper.isZooming) {
                helper.isZooming = false
                zoomBy(0.1f)
                ViewSizer.setViewHeight(this, helper.savedHeight)
                requestDisallowInterceptTouchEvent(false)
            }
        }

        // Once the page content has scrolled during this gesture, leave it to the WebView.
        var isFLingEnd = false
        if (touchState.isFullscreen) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The apply block runs before the assignment, so touchState inside it still
                    // refers to the previous object, and its isFullscreen flag carries over.
                    touchState = WebViewState().apply {
                        this.orientation = -1
                        this.isFullscreen = touchState.isFullscreen
                    }
                    touchState.minScale = event.x
                    touchState.maxScale = event.y
                    touchState.orientation = event.getPointerId(0)
                }

                MotionEvent.ACTION_MOVE -> {
                    val index = event.findPointerIndex(touchState.orientation)
                    val lastY = touchState.maxScale
                    val lastX = touchState.minScale
                    if (index != -1 && lastY != null && lastX != null) {
                        val currentY = event.getY(index)
                        val currentX = event.getX(index)
                        val differentY = lastY - currentY
                        // Any nonzero movement of the tracked pointer on either axis marks the
                        // gesture as moved.
                        val hasTriggerNested = lastX - currentX != 0f || differentY != 0f
                        if (!touchState.isVisible && hasTriggerNested) {
                            touchState.isVisible = true
                        }
                        // isEnabled is set only by onScrollChanged or onOverScrolled. Until one of
                        // them fires after movement, the event goes straight to the WebView.
                        if (touchState.isVisible && touchState.isEnabled.not()) {
                            isFLingEnd = true
                        }
                    }
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    if (touchState.isVisible && touchState.isEnabled.not()) {
                        isFLingEnd = true
                    }
                    touchState = WebViewState().apply {
                        this.orientation = -1
                        this.isFullscreen = touchState.isFullscreen
                    }
                }
            }
        }
        if (isFLingEnd) {
            // On the end of such a gesture, drag state is cleared here as well, since the nested
            // path below is skipped.
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                activePointerId = -1
                isDragging = false
                velocityTracker?.recycle()
                velocityTracker = null
                stopNestedScroll(ViewCompat.TYPE_TOUCH)
            }
            return super.onTouchEvent(event)
        }


        // During a pinch, events skip nested handling and velocity tracking.
        if (zoomHelper?.isZooming == true) {
            return super.onTouchEvent(event)
        }

        val trackedVT = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        val actionMasked = event.actionMasked

        if (actionMasked == MotionEvent.ACTION_DOWN) {
            nestedScrollOffsetY = 0
            scrollOffset[1] = 0
        }

        // The velocity tracker gets a copy shifted by nestedScrollOffsetY. This keeps velocity
        // measured as if the parent had not moved the view, and the original event stays unchanged
        // for the WebView.
        val vt = MotionEvent.obtain(event)
        vt.offsetLocation(0f, nestedScrollOffsetY.toFloat())

        when (actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (isDragging) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                // A touch during a fling stops that fling and ends its non-touch nested scroll.
                if (!scroller.value.isFinished) {
                    scroller.value.abortAnimation()
                    stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
                }
                lastMotionY = event.y.toInt()
                activePointerId = event.getPointerId(0)
                nestedScrollingHelper?.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
            }

            MotionEvent.ACTION_MOVE -> {
                val activePointerIndex = event.findPointerIndex(activePointerId)
                if (activePointerIndex != -1) {
                    val y = event.getY(activePointerIndex).toInt()
                    val x = event.getX(activePointerIndex)
                    val width = width
                    val height = height

                    var deltaY = lastMotionY - y
                    var unused = 0f

                    val mDistanceX = x / width

                    // An active glow is relaxed first. onPullDistance returns how much of the
                    // fractional pull it used, and that fraction is turned back into pixels and
                    // removed from deltaY. For example, with height 1000, top glow pulled and
                    // deltaY=20, the call gets -0.02; if all of it is used, unused is 0.02,
                    // offsetPixels is 20 and deltaY becomes 0.
                    if (EdgeEffectCompat.getDistance(edgeGlowTop) != 0f) {
                        unused = -EdgeEffectCompat.onPullDistance(edgeGlowTop, -deltaY / height.toFloat(), mDistanceX)
                        if (EdgeEffectCompat.getDistance(edgeGlowTop) == 0f) {
                            edgeGlowTop.onRelease()
                        }
                    } else if (EdgeEffectCompat.getDistance(edgeGlowBottom) != 0f) {
                        unused = EdgeEffectCompat.onPullDistance(edgeGlowBottom, deltaY / height.toFloat(), 1 - mDistanceX)
                        if (EdgeEffectCompat.getDistance(edgeGlowBottom) == 0f) {
                            edgeGlowBottom.onRelease()
                        }
                    }

                    val offsetPixels = Math.round(unused * height)
                    if (offsetPixels != 0) {
                        invalidate()
                    }
                    deltaY -= offsetPixels

                    // The first time travel exceeds slop, slop is removed from the delta so
                    // scrolling starts without a jump. For example, with slop 8 and deltaY 12, the
                    // delta becomes 4.
                    if (!isDragging && abs(deltaY) > touchSlop.value) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                        isDragging = true
                        deltaY = if (deltaY > 0) deltaY - touchSlop.value else deltaY + touchSlop.value
                    }

                    if (isDragging) {
                        // The parent gets first claim on the delta. Its window shift is added to
                        // nestedScrollOffsetY and removed from lastMotionY.
                        val consumed = nestedScrollingHelper?.dispatchNestedPreScroll(
                            0, deltaY, scrollConsumed, scrollOffset, ViewCompat.TYPE_TOUCH
                        ) ?: true
                        if (consumed) {
                            deltaY -= scrollConsumed[1]
                            nestedScrollOffsetY += scrollOffset[1]
                        }
                        lastMotionY = y - scrollOffset[1]

                        val oldY = scrollY
                        val range = computeVerticalScrollRange()
                        val overscrollMode = overScrollMode
                        val canOverscroll = overscrollMode == OVER_SCROLL_ALWAYS ||
                                (overscrollMode == OVER_SCROLL_IF_CONTENT_SCROLLS && range > 0)

                        // Hitting an edge without a touch nested parent clears the tracked
                        // velocity, so a later ACTION_UP does not fling from there.
                        var clearVelocityTracker = scrollWithOverscroll(0, deltaY, scrollX, scrollY, computeHorizontalScrollRange(), range, 0, 0) &&
                                nestedScrollingHelper?.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH) == false

                        val scrolledDeltaY = scrollY - oldY
                        val unconsumed = deltaY - scrolledDeltaY

                        scrollConsumed[1] = 0
                        // Whatever the view could not scroll is offered to the parent as
                        // unconsumed. The parent's window shift is applied to lastMotionY and
                        // nestedScrollOffsetY again.
                        nestedScrollingHelper?.dispatchNestedScroll(0, scrolledDeltaY, 0, unconsumed, scrollOffset, ViewCompat.TYPE_TOUCH, scrollConsumed)

                        lastMotionY -= scrollOffset[1]
                        nestedScrollOffsetY += scrollOffset[1]

                        if (canOverscroll) {
                            // The part the parent did not consume after the scroll becomes glow
                            // pull, when it would carry the position below 0 or past range.
                            // Pulling one glow releases the other.
                            val pulledDeltaY = deltaY - scrollConsumed[1]
                            val pulledToY = oldY + pulledDeltaY
                            if (pulledToY < 0) {
                                EdgeEffectCompat.onPullDistance(
                                    edgeGlowTop,
                                    -pulledDeltaY / height.toFloat(),
                                    event.getX(activePointerIndex) / width.toFloat()
                                )
                                if (!edgeGlowBottom.isFinished) {
                                    edgeGlowBottom.onRelease()
                                }
                            } else if (pulledToY > range) {
                                EdgeEffectCompat.onPullDistance(
                                    edgeGlowBottom,
                                    pulledDeltaY / height.toFloat(),
                                    1f - event.getX(activePointerIndex) / width.toFloat()
                                )
                                if (!edgeGlowTop.isFinished) {
                                    edgeGlowTop.onRelease()
                                }
                            }
                            // While a glow is showing, the view is redrawn and velocity is kept so
                            // the glow can absorb it.
                            if (!edgeGlowTop.isFinished || !edgeGlowBottom.isFinished) {
                                postInvalidateOnAnimation()
                                clearVelocityTracker = false
                            }
                        }

                        if (clearVelocityTracker) {
                            velocityTracker?.clear()
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                val velocityTrackerUp = velocityTracker ?: return super.onTouchEvent(event)
                // Velocity in pixels per second, capped at the maximum fling velocity. A finger
                // moving down gives a positive value, so the content is flung with the opposite
                // sign.
                velocityTrackerUp.computeCurrentVelocity(1000, maximumVelocity.value.toFloat())
                val initialVelocity = velocityTrackerUp.getYVelocity(activePointerId).toInt()

                if (abs(initialVelocity) >= minimumVelocity.value) {
                    var consumed = false
                    // A pulled glow takes the velocity instead of a fling.
                    if (EdgeEffectCompat.getDistance(edgeGlowTop) != 0f) {
                        consumed = true
                        edgeGlowTop.onAbsorb(initialVelocity)
                    } else if (EdgeEffectCompat.getDistance(edgeGlowBottom) != 0f) {
                        consumed = true
                        edgeGlowBottom.onAbsorb(-initialVelocity)
                    }

                    if (!consumed) {
                        val velocityYFloat = -initialVelocity.toFloat()
                        // The parent may take the whole fling in pre-fling. Otherwise it is told
                        // the fling happened (consumed = true) and this view flings.
                        if (!dispatchNestedPreFling(0f, velocityYFloat)) {
                            dispatchNestedFling(0f, velocityYFloat, true)
                            startFling(0, -initialVelocity)
                        }
                    }
                } else {
                    // Below minimum velocity, the position springs back into [0, range] when it is
                    // outside.
                    if (scroller.value.springBack(scrollX, scrollY, 0, 0, 0, computeVerticalScrollRange())) {
                        postInvalidateOnAnimation()
                    }
                }
                activePointerId = -1
                isDragging = false
                velocityTracker?.recycle()
                velocityTracker = null
                stopNestedScroll(ViewCompat.TYPE_TOUCH)
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancel springs back only if a drag was in progress.
                if (isDragging && scroller.value.springBack(scrollX, scrollY, 0, 0, 0, computeVerticalScrollRange())) {
                    postInvalidateOnAnimation()
                }
                activePointerId = -1
                isDragging = false
                velocityTracker?.recycle()
                velocityTracker = null
                stopNestedScroll(ViewCompat.TYPE_TOUCH)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // A new pointer takes over, and lastMotionY is reset to its Y so the next delta
                // starts from there.
                val index = event.actionIndex
                lastMotionY = event.getY(index).toInt()
                activePointerId = event.getPointerId(index)
            }

            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = event.actionIndex
                // When the active pointer lifts, the other of the first two pointers takes over
                // and the velocity history is dropped.
                if (event.getPointerId(pointerIndex) == activePointerId) {
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    lastMotionY = event.getY(newPointerIndex).toInt()
                    activePointerId = event.getPointerId(newPointerIndex)
                    velocityTracker?.clear()
                }
                // The lifting pointer is still present in this event, so the active pointer's Y is
                // read again by id.
                val index = event.findPointerIndex(activePointerId)
                if (index != -1) {
                    lastMotionY = event.getY(index).toInt()
                }
            }
        }

        velocityTracker?.addMovement(vt)
        vt.recycle()
        // Every event still reaches the WebView, so page interaction keeps working. The WebView's
        // own scrolling then arrives through overScrollBy.
        return super.onTouchEvent(event)
    }

    /**
     * Animates the vertical scroll position back to the top.
     */
    fun resetScrollWithAnimation() {
        // Animates setScrollY through its property name over 250 ms.
        ObjectAnimator.ofInt(this, "scrollY", scrollY, 0).setDuration(250).start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        coordinatorLink.lastTop = null
        coordinatorLink.anchorView = null
        coordinatorLink.parentLayout = null
        // Walks up the parents until a CoordinatorLayout is found, keeping the child just below it
        // as anchorView. For example, for WebView in FrameLayout in CoordinatorLayout, anchorView
        // is the FrameLayout. The walk stops with both fields left null when it reaches a parent
        // that is not a View.
        var probe: View? = this
        var coordinator: CoordinatorLayout? = null
        while (coordinator == null) {
            val parent = probe?.parent
            if (parent is CoordinatorLayout) {
                coordinatorLink.parentLayout = parent
                coordinatorLink.anchorView = probe
                break
            }
            else if (parent is View){
                probe = parent
            }
            else {
                probe = null
            }

            if (probe==null) break
        }
    }


    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        // Records that the WebView itself scrolled after the tracked pointer moved, which lets
        // onTouchEvent use the nested path again.
        if (touchState.isFullscreen && touchState.isVisible) {
            touchState.isEnabled = true
        }
        super.onScrollChanged(left, top, oldLeft, oldTop)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        if (touchState.isFullscreen && touchState.isVisible) {
            touchState.isEnabled = true
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        post {
        }
    }

    override fun overScrollBy(
        deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int,
        scrollRangeX: Int, scrollRangeY: Int,
        maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean
    ): Boolean {
        // WebView-driven scroll requests are applied only when no nested drag is in progress, and
        // the method returns true regardless of clamping.
        if (!isDragging) {
            scrollWithOverscroll(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY)
        }
        return true
    }

    /**
     * Sets whether scrolls of the page content block nested scrolling; a change resets the touch state.
     */
    fun setBlockNestedScrollingOnInternalContentScrolls(enabled: Boolean) {
        // The apply block sets the new flag directly, so the stored flag always ends as enabled.
        if (touchState.isFullscreen != enabled) {
            touchState = WebViewState().apply {
                this.orientation = -1
                this.isFullscreen = enabled
            }
        }
        touchState.isFullscreen = enabled
    }

    fun setZoomEnable(enable: Boolean) {
        settings.setBuiltInZoomControls(enable)
        settings.setSupportZoom(enable)
        // Disabling zoom drops the helper, which ends the pinch height handling in onTouchEvent.
        zoomHelper = if (enable) PinchZoomHelper() else null
    }

    /**
     * Builds its value once, on the first read, with Kotlin's default synchronized lazy. It is an
     * inner class and so keeps a reference to the view.
     */
    private inner class Lazy<T : Any>(private val builder: () -> T) {
        val value: T by lazy { builder.invoke() }
    }

    companion object {
        /**
         * Holds one attribute, so init reads nestedScrollingEnabled at index 0.
         */
        @JvmField
        val NESTED_SCROLLING_ATTRS = intArrayOf(android.R.attr.nestedScrollingEnabled)
    }
}
