/*
 * Boolean getter that is true whenever the emoney amount read from the State is nonzero.
 */
package com.garlatec.android.ui.activity.order

import androidx.compose.runtime.State

internal class HasEmoneyState(private val emoney: State<Long>) : () -> Boolean {
    override fun invoke(): Boolean {
        return OrderActivity.emoneyAmount(emoney) != 0L
    }
}
