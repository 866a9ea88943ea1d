package com.meltatec.arch.palette.view.layout

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.meltatec.arch.palette.view.Styleable
import kotlin.math.roundToInt

class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * If this translation is greater than 0, ExpandableLayout will be translated depending on
     * [1 - expansion(0.0f - 1.0f)] factor times this translation.
     *
     * This means, if your ExpandableLayout has a height of 16dp and the translationFactor is 2.0,
     * the ExpandableLayout will be translated by [-32dp] while collapsed.
     */
    private val translationFactor: Float = 1.0f

    /**
     * A flag which tells the ExpandableLayout whether it should expand vertical or horizontal.
     */
    private val vertical: Boolean = true

    /**
     * The [0.0f - 1.0f] value which defines the current expansion state of the ExpandableLayout.
     */
    private var expansion: Float = 0.0f

    /**
     * The animator used for animating the expansion and collapsing.
     */
    private var animator: ValueAnimator? = null

    /**
     * The interpolator used for the animator
     */
    private val interpolator: TimeInterpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()

    /**
     * The current animation state (idle, expanding or collapsing).
     */
    private var toggleListener: ExpandState = ExpandState.IDLE

    private var startExpanded: Boolean = true

    /**
     * Constructor of ExpandableLayout
     *
     * @param context The context of the app
     * @param attrs The attributes
     * @param defStyleAttr The default style attributes
     */
    init {
        // Without attrs nothing is applied here, so a layout created in code starts collapsed at
        // expansion 0.
        attrs?.let {
            val styleTypedArray = context.obtainStyledAttributes(
                attrs,
                Styleable.ExpandableLayout
            )
            startExpanded =
                styleTypedArray.getBoolean(
                    Styleable.ExpandableLayout_startExpanded,
                    true
                )
            // Not animated, because the view is not yet laid out during construction.
            changeExpansion(startExpanded, false)
            styleTypedArray.recycle()
        }

    }

    /**
     * Hook for expansion events; it currently does nothing.
     *
     * @param event One of [ExpandEvent]
     */
    fun dispatchEvent(event: ExpandEvent) {
    }

    /**
     * Checks whether the ExpandableLayout is expanded. If the ExpandableLayout
     * is still expanding, this will always return false.
     *
     * @return Whether the ExpandableLayout is expanded
     */
    fun isExpanded(): Boolean {
        // Exact comparison: any in-between animated value returns false.
        return expansion == 1.0f
    }

    /**
     * Expands the ExpandableLayout with animation.
     */
    fun expand() {
        changeExpansion(true, true)
    }

    /**
     * Collapses the ExpandableLayout with animation.
     */
    fun collapse() {
        changeExpansion(false, true)
    }

    /**
     * Change the ExpandableLayout expansion state. This method takes care of preconditions and
     * triggers the expansion change by animating of directly setting the expansion.
     *
     * @param expanded The expansion state to set (true to expand, false to collapse)
     * @param animate  If true, the expansion change is being animated
     */
    private fun changeExpansion(expanded: Boolean, animate: Boolean) {

        // A second expand during an expand, or at full expansion, is dropped so the running
        // animator is not restarted.
        if (expanded && (toggleListener == ExpandState.EXPANDING || expansion == 1.0f)) {
            return
        }

        if (!expanded && (toggleListener == ExpandState.COLLAPSING || expansion == 0.0f)) {
            return
        }

        val expansionValue = if (expanded) 1.0f else 0.0f

        if (animate) {
            animateExpansion(expansionValue)
        } else {
            setExpansion(expansionValue)
        }
    }

    /**
     * Sets the expansion of the ExpandableLayout to a specific value.
     * @param value The new expansion value to set (0.0f - 1.0f)
     */
    private fun setExpansion(value: Float) {
        // Skips a redundant layout pass when the animator repeats a value.
        if (expansion == value) {
            return
        }

        expansion = value
        // INVISIBLE at 0 still keeps the view in layout, unlike GONE.
        visibility = if (expansion == 0.0f) View.INVISIBLE else View.VISIBLE
        requestLayout()
    }

    /**
     * Animates the expansion value to the value defined.
     *
     * @param value The final (target) value of the animation (0.0f - 1.0f)
     */
    private fun animateExpansion(value: Float) {
        // Cancelling first keeps two animators from writing expansion at once.
        animator?.cancel()
        animator = null

        // Starts from the current expansion, so reversing mid-animation continues from where it is
        // instead of jumping to an end.
        animator = ValueAnimator.ofFloat(expansion, value)
        animator?.interpolator = interpolator
        animator?.duration = 200
        animator?.addUpdateListener { valueAnimator -> setExpansion(valueAnimator.animatedValue as? Float ?: 0.0f) }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationCancel(animator: Animator) {
                toggleListener = ExpandState.IDLE
            }

            override fun onAnimationEnd(animator: Animator) {
                dispatchEvent(ExpandEvent.AnimationEnd)
                // Reads the state set in onAnimationStart to choose between Opened and Closed.
                if (toggleListener == ExpandState.EXPANDING) {
                    dispatchEvent(ExpandEvent.Opened)
                } else if (toggleListener == ExpandState.COLLAPSING) {
                    dispatchEvent(ExpandEvent.Closed)
                }
                toggleListener = ExpandState.IDLE
            }

            override fun onAnimationStart(animator: Animator) {
                dispatchEvent(ExpandEvent.AnimationStart)
                // The direction comes from the target, and is set when the animation starts so the
                // guards in changeExpansion see it at once.
                if (value > 0.0f) {
                    dispatchEvent(ExpandEvent.PreOpen)
                    toggleListener = ExpandState.EXPANDING
                } else {
                    dispatchEvent(ExpandEvent.PreClose)
                    toggleListener = ExpandState.COLLAPSING
                }
            }
        })
        animator?.start()
    }

    /**
     * Super method, take care of measuring
     *
     * @param widthMeasureSpec The width MeasureSpec
     * @param heightMeasureSpec The height MeasureSpec
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight

        val layoutSize = if (vertical) measuredHeight else measuredWidth

        // Recomputed on every measure, so it also follows changes in child size.
        visibility = if (expansion == 0.0f && layoutSize == 0) View.INVISIBLE else View.VISIBLE

        // Part of the size hidden by the current expansion. For a height of 200px at expansion
        // 0.25: 200 - 50 = 150px hidden, so the measured height becomes 50 and children shift up
        // by 150 * translationFactor.
        val expansionDelta = layoutSize - (layoutSize * (expansion)).roundToInt()
        if (translationFactor > 0.0f) {
            val translation = expansionDelta * translationFactor
            for (index in 0 until childCount) {
                if (vertical) {
                    getChildAt(index).translationY = -1 * translation
                } else {
                    getChildAt(index).translationX = -1 * translation
                }
            }
        }

        if (vertical) {
            // Only the measured size shrinks; children keep their full size and are clipped or
            // shifted, so they never reflow during the animation.
            setMeasuredDimension(measuredWidth, measuredHeight - expansionDelta)
        } else {
            setMeasuredDimension(measuredWidth - expansionDelta, measuredHeight)
        }
    }

    /**
     * Super method, take care of saving the instance of the ExpandableLayout.
     *
     * @return A Parcelable containing the instance of the ExpandableLayout.
     */
    override fun onSaveInstanceState(): Parcelable {
        // These keys must match the ones read in onRestoreInstanceState.
        return bundleOf(
            "expansion" to expansion,
            "superState" to super.onSaveInstanceState()
        )
    }

    /**
     * Super method, take care of restoring the instance of the ExpandableLayout from a Parcelable
     * containing an instance of the ExpandableLayout.
     *
     * @param state A Parcelable containing the instance of the ExpandableLayout.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        var nextState: Parcelable? = state
        if (state is Bundle) {
            // Falls back to the current expansion when the key is absent.
            expansion = state.getFloat("expansion", expansion)
            // The restored value is applied as a settled state. 1.0 and 0.0 hit the early returns;
            // any value in between, such as 0.5 saved mid-animation, is not 1.0, so it snaps to
            // collapsed.
            changeExpansion(isExpanded(), false)

            // Passes the unwrapped parent state on, not the Bundle.
            nextState = state.getParcelable("superState")
        }
        super.onRestoreInstanceState(nextState)
    }

    companion object {

    }

    /**
     * The listener is accepted but not used.
     */
    fun setAnimationListener(listener: ExpansionListener) {
    }
}
