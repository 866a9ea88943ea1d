package com.meltatec.arch.palette.view.layout

/** What an [ExpandableLayout] is doing: resting, or animating open or closed. */
enum class ExpandState {
    IDLE,
    EXPANDING,
    COLLAPSING,
}
