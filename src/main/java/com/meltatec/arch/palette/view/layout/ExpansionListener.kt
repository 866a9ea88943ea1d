package com.meltatec.arch.palette.view.layout

/** Told of an [ExpandableLayout]'s expansion events. */
fun interface ExpansionListener {
    fun onExpansionEvent(event: ExpandEvent)
}
