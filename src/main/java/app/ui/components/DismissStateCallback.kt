/*
 * Implements Callback2 so that each onDismiss call sets the supplied Compose boolean state to
 * false.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import callback.Callback2
import callback.CallbackOwner

class DismissStateCallback(owner: CallbackOwner, val state: MutableState<Boolean>) : Callback2 {
    override fun onDismiss() {
        state.value = false
    }
}
