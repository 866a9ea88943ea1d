package com.meltatec.arch.palette.view.layout

/** The moments of an [ExpandableLayout]'s expansion that it dispatches. */
sealed class ExpandEvent {
    object PreOpen : ExpandEvent()
    object PreClose : ExpandEvent()
    object AnimationStart : ExpandEvent()
    object AnimationEnd : ExpandEvent()
    object Opened : ExpandEvent()
    object Closed : ExpandEvent()
}
