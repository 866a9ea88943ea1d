package com.garlatec.android.ui.activity.order

import androidx.compose.runtime.State

/**
 * Reads the receiver name state's current value on each call.
 */
internal class ReceiverNameProvider(
    private val state: State<String>,
) : () -> String {
    override fun invoke(): String = state.value
}
