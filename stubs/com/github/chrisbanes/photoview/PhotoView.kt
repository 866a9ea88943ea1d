// Stand-in for the PhotoView library's zoomable image view (the library is not served): the members this app calls.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that zooms its content between [minimumScale] and [maximumScale] around a focal
 * point; a drag while zoomed pans it and is reported to the drag listener.
 */
open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    var minimumScale = 1.0f
    var maximumScale = 3.0f
    val scale: Float get() = scaleX
    private var allowParentInterceptOnEdge = true
    private var dragListener: OnViewDragListener? = null
    private var lastX = 0f
    private var lastY = 0f

    /** Zooms to [scale] (kept within the minimum and maximum) around the focal point given in view pixels. */
    fun setScale(scale: Float, focalX: Float, focalY: Float, animate: Boolean) {
        val target = scale.coerceIn(minimumScale, maximumScale)
        pivotX = focalX
        pivotY = focalY
        if (target == minimumScale) {
            translationX = 0f
            translationY = 0f
        }
        if (animate) {
            animate().scaleX(target).scaleY(target).setDuration(200L).start()
        } else {
            scaleX = target
            scaleY = target
        }
    }

    /** Whether the parent (a pager) may take over a drag that reaches the content's edge. */
    fun setAllowParentInterceptOnEdge(allow: Boolean) {
        allowParentInterceptOnEdge = allow
    }

    fun setOnViewDragListener(listener: OnViewDragListener?) {
        dragListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                parent?.requestDisallowInterceptTouchEvent(!allowParentInterceptOnEdge || scale > minimumScale)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                val dy = event.y - lastY
                lastX = event.x
                lastY = event.y
                dragListener?.onDrag(dx, dy)
                if (scale > minimumScale) {
                    translationX += dx
                    translationY += dy
                }
            }
        }
        return true
    }
}
