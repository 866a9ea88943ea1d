package com.garlatec.android.ui.activity.review

import androidx.recyclerview.widget.RecyclerView

/** Lets go of the list's adapter and scroll listeners, as the screen is destroyed. */
fun RecyclerView.clear() {
    clearOnScrollListeners()
    adapter = null
}
