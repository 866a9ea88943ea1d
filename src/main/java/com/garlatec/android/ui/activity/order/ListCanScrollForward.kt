package com.garlatec.android.ui.activity.order

import androidx.compose.foundation.lazy.LazyListState

internal class ListCanScrollForward(
    private val listState: LazyListState,
) : () -> Boolean {
    /**
     * Nothing is cached; each call reads listState.canScrollForward again, so snapshot readers see changes.
     */
    override fun invoke(): Boolean = listState.canScrollForward
}
