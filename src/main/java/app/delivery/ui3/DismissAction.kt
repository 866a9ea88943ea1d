/*
 * Callback whose hide call sets a shared Compose visibility flag to false, so composables reading
 * it recompose hidden.
 */
package app.delivery.ui3

import androidx.compose.runtime.MutableState
import l7.Callback2
import l7.CallbackOwner

class DismissAction(
    owner: CallbackOwner,
    val visibleState: MutableState<Boolean>,
) : Callback2 {
    override fun hide() {
        visibleState.value = false
    }
}
