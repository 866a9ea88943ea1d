package com.garlatec.android.ui.activity.order

import androidx.compose.runtime.State

/**
 * Empty-name warning check: it is true only when the name is empty and the flag state is true.
 */
internal class ReceiverNameEmptyCheck(
    private val name: State<String>,
    private val flag: State<Boolean>,
) : () -> Boolean {
    override fun invoke(): Boolean = name.value.isEmpty() && flag.value
}
