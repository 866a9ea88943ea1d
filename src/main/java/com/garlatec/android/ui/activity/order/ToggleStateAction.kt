package com.garlatec.android.ui.activity.order

import androidx.compose.runtime.MutableState

/**
 * Callback that flips a Boolean mutable state on each call, for example from false to true.
 */
internal class ToggleStateAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
