/*
 * Hosts a web view inside a React Native layout. It can hide top or bottom system insets from its
 * children. When enabled, it keeps parents from taking swipes the web view can handle.
 */
package app.reactnative.bridge

import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.garlatec.android.ui.widget.webView.AblyWebView
import com.facebook.react.uimanager.ThemedReactContext
import kotlin.math.abs

class WebViewSwipeFrameLayout(context: ThemedReactContext) : FrameLayout(context) {

    var interceptEnabled = false

    var consumeTopInset = false
    var consumeBottomInset = false

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        if (!consumeTopInset && !consumeBottomInset) {
            return super.dispatchApplyWindowInsets(insets)
        }

        // Only systemBars and displayCutout are rewritten. Other inset types pass through the
        // builder unchanged.
        val compat = WindowInsetsCompat.toWindowInsetsCompat(insets, this)
        val builder = WindowInsetsCompat.Builder(compat)

        listOf(
            WindowInsetsCompat.Type.systemBars(),
            WindowInsetsCompat.Type.displayCutout(),
        ).forEach { type ->
            val original = compat.getInsets(type)
            builder.setInsets(
                type,
                Insets.of(
                    original.left,
                    if (consumeTopInset) 0 else original.top,
                    original.right,
                    if (consumeBottomInset) 0 else original.bottom,
                ),
            )
        }
        // toWindowInsets may return null. In that case the children receive the unmodified insets.
        val consumed = builder.build().toWindowInsets()

        // Children get the adjusted insets; the original ones are returned unchanged.
        super.dispatchApplyWindowInsets(consumed ?: insets)
        return insets
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (interceptEnabled) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = ev.x - downX
                    val dy = ev.y - downY
                    // A drag is vertical once it passes the slop and is more vertical than
                    // horizontal. For example, dx = 5 and dy = 12 with a slop of 8 qualifies. This
                    // check runs on every move, not once per gesture.
                    val isVertical = abs(dy) > touchSlop && abs(dy) > abs(dx)
                    val direction = if (dx < 0) 1 else -1
                    // The web view is read from this layout's tag. dx < 0 is a leftward drag, so
                    // the check asks whether the content can scroll right. A horizontal drag at
                    // the web view's edge is left to the parent.
                    val canScroll = isVertical || (tag as? AblyWebView)?.canScrollHorizontally(direction) == true
                    if (canScroll) {
                        // Parents have already made their intercept decision for this event, so
                        // the request takes effect from the next one.
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
