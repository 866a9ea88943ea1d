/*
 * Reads a Long state's current value on each call, with nothing cached.
 */
package com.garlatec.android.ui.activity.order

import androidx.compose.runtime.State

internal class LongStateReader(
    private val state: State<Long>,
) : () -> Long {
    override fun invoke(): Long = state.value
}
