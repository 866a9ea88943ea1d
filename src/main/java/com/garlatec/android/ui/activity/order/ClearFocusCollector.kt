/*
 * Flow collector that ignores the emitted Boolean; every emission hides the activity's keyboard
 * first, then clears Compose focus.
 */
package com.garlatec.android.ui.activity.order

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.flow.FlowCollector

internal class ClearFocusCollector(
    private val activity: OrderActivity,
    private val focusManager: FocusManager,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.keyboardController.hide()
        focusManager.clearFocus()
    }
}
