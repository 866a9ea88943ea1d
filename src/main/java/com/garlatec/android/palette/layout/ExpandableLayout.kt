/*
 * A ConstraintLayout that opens and closes along one axis by scaling its measured size with an
 * expansion fraction from 0 to 1. expand, collapse and toggle go through applyExpansion, which
 * either sets the fraction directly or runs a ValueAnimator whose updates write it. Every change
 * requests a layout, and onMeasure cuts off the hidden part and slides the children back by it.
 * currentStatus records which way an animation is running and is changed only by the animator
 * callbacks, which also forward lifecycle events to an optional listener.
 */
package com.garlatec.android.palette.layout

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.garlatec.android.palette.PaletteAttrs

class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Fraction of the full length that is shown; the setter ignores repeated values, hides the
     * view at exactly 0 and requests a new layout so onMeasure picks up the change.
     */
    private var expansion: Float = 0.toFloat()
    set(value) {
        if (field == value) return
        field = value
        visibility = if (expansion == 0.toFloat()) View.INVISIBLE else View.VISIBLE
        requestLayout()
    }

    private var animationListener: ExpandableConstraintLayoutListener? = null;
    private var valueAnimator: ValueAnimator? = null
    private var isVertical: Boolean = true
    private var displacement = 1f
    private var interpolator: TimeInterpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
    private var currentStatus: ExpandableConstraintLayoutStatus = ExpandableConstraintLayoutStatus.IDLE

    private fun applyExpansion(expand: Boolean, animate: Boolean) {
        // Ignores a request that is already running or already reached, so repeated expand calls
        // do not restart the animation.
        if (expand && (currentStatus == ExpandableConstraintLayoutStatus.EXPANDING || expansion == 1f)) {
            return
        }
        if (!expand && (currentStatus == ExpandableConstraintLayoutStatus.COLLAPSING || expansion == 0f)) {
            return
        }
        val newExpansion = if (expand) 1f else 0f
        if (animate) {
            animateExpansion(newExpansion)
        } else {
            expansion = newExpansion
        }
    }

    init {
        if (attrs != null) {
            val ta = if (defStyleAttr == 0) {
                context.obtainStyledAttributes(attrs, PaletteAttrs.ExpandableLayout)
            } else {
                context.obtainStyledAttributes(attrs, PaletteAttrs.ExpandableLayout)
            }

            setTypeArray(ta)
        }
    }

    private fun setTypeArray(ta: TypedArray) {
        // Layouts default to expanded; since expansion starts at 0, an expanded layout animates
        // open after inflation, while a collapsed one hits the early return in applyExpansion.
        val isExpanded = ta.getBoolean(PaletteAttrs.ExpandableLayout_isExpanded, true)

        if (isExpanded) {
            expand()
        } else {
            collapse()
        }
        ta.recycle()
    }

    fun collapse() {
        applyExpansion(false, true)
    }

    fun expand() {
        applyExpansion(true, true)
    }

    fun isExpanded(): Boolean {
        return expansion == 1f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth
        val height = measuredHeight

        val length = if (isVertical) height else width
        // The view is hidden here only when it is fully collapsed and its content also measures
        // zero along the axis.
        visibility = if (expansion == 0f && length == 0) View.INVISIBLE else View.VISIBLE

        // Example: a vertical height of 300 at expansion 0.5 gives expandedLength 150 and
        // hiddenLength 150; with displacement 1 each child is shifted up 150 and the measured
        // height becomes 150, so the content slides in from the top edge.
        val expandedLength = Math.round(length * expansion)
        val hiddenLength = length - expandedLength
        if (displacement > 0) {
            val offset = hiddenLength * displacement
            for (i in 0 until childCount) {
                if (isVertical) {
                    getChildAt(i).translationY = -offset
                } else {
                    getChildAt(i).translationX = -1 * offset
                }
            }
        }

        if (isVertical) {
            setMeasuredDimension(width, height - hiddenLength)
        } else {
            setMeasuredDimension(width - hiddenLength, height)
        }
    }

    fun reportListenerStatus(status: ExpandableConstraintLayoutListenerStatus?) {
        if (status == null || animationListener == null) return
        when(status) {
            ExpandableConstraintLayoutListenerStatus.PreOpen ->
                animationListener?.onPreOpen()
            ExpandableConstraintLayoutListenerStatus.PreClose ->
                animationListener?.onPreClose()
            ExpandableConstraintLayoutListenerStatus.Opened ->
                animationListener?.onOpened()
            ExpandableConstraintLayoutListenerStatus.Closed ->
                animationListener?.onClosed()
            // AnimationStart is reported before onAnimationStart updates currentStatus, so it
            // carries the previous status; AnimationEnd carries the direction that just finished,
            // before it is reset to IDLE.
            ExpandableConstraintLayoutListenerStatus.AnimationStart ->
                animationListener?.onAnimationStart(currentStatus)
            ExpandableConstraintLayoutListenerStatus.AnimationEnd ->
                animationListener?.onAnimationEnd(currentStatus)
            else -> { }
        }
    }

    fun setAnimationListener(listener: ExpandableConstraintLayoutListener) {
        animationListener = listener
    }

    fun toggle() {
        if (isExpanded()) {
            collapse()
        } else {
            expand()
        }
    }

    private fun animateExpansion(newExpansion: Float) {
        // Cancelling a running animator calls its cancel callback, which resets currentStatus to
        // IDLE before its end callback runs, so an interrupted animation reports neither Opened
        // nor Closed.
        valueAnimator?.cancel()
        valueAnimator = null
        // Starting from the current fraction lets a reversed request continue from where the
        // previous animation stopped rather than jumping to an end.
        valueAnimator = ValueAnimator.ofFloat(expansion, newExpansion)
        valueAnimator?.interpolator = interpolator
        valueAnimator?.duration = 200
        valueAnimator?.addUpdateListener {
            // Each frame writes the fraction through its setter, which triggers a new measure
            // pass.
            val value = it?.animatedValue as? Float ?: 0f
            expansion = value
        }

        val listener = object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) { }

            override fun onAnimationEnd(animation: Animator) {
                reportListenerStatus(ExpandableConstraintLayoutListenerStatus.AnimationEnd)

                if (currentStatus == ExpandableConstraintLayoutStatus.EXPANDING) {
                    reportListenerStatus(ExpandableConstraintLayoutListenerStatus.Opened)
                } else if (currentStatus == ExpandableConstraintLayoutStatus.COLLAPSING) {
                    reportListenerStatus(ExpandableConstraintLayoutListenerStatus.Closed)
                }
                currentStatus = ExpandableConstraintLayoutStatus.IDLE
            }

            override fun onAnimationCancel(animation: Animator) {
                currentStatus = ExpandableConstraintLayoutStatus.IDLE
            }

            override fun onAnimationStart(animation: Animator) {
                reportListenerStatus(ExpandableConstraintLayoutListenerStatus.AnimationStart)
                // The direction comes from the target: a target of 0 or less counts as collapsing,
                // anything else as expanding.
                currentStatus = if (newExpansion <= 0) {
                    reportListenerStatus(ExpandableConstraintLayoutListenerStatus.PreClose)
                    ExpandableConstraintLayoutStatus.COLLAPSING
                } else {
                    reportListenerStatus(ExpandableConstraintLayoutListenerStatus.PreOpen)
                    ExpandableConstraintLayoutStatus.EXPANDING
                }
            }
        }

        valueAnimator?.addListener(listener)
        valueAnimator?.start()
    }

    companion object
}
