package com.garlatec.android.palette.layout

/** Where [ExpandableLayout] stands: at rest, or animating open or closed. */
enum class ExpandableConstraintLayoutStatus {
    IDLE,
    EXPANDING,
    COLLAPSING,
}

/** The moments of an [ExpandableLayout] animation that its listener hears of. */
enum class ExpandableConstraintLayoutListenerStatus {
    PreOpen,
    PreClose,
    Opened,
    Closed,
    AnimationStart,
    AnimationEnd,
}

/**
 * Listener of an [ExpandableLayout]'s animation: before it opens or closes, once it is open or
 * closed, and at the animation's start and end (with the layout's status at that moment).
 */
interface ExpandableConstraintLayoutListener {
    fun onPreOpen()
    fun onPreClose()
    fun onOpened()
    fun onClosed()
    fun onAnimationStart(status: ExpandableConstraintLayoutStatus)
    fun onAnimationEnd(status: ExpandableConstraintLayoutStatus)
}
