package app.component.screen

import app.assembly.ComponentScreenViewModel2

/**
 * Resets the dropdown state to false.
 */
class ClearFlagAction(
    val receiver: ComponentScreenViewModel2,
) : () -> Unit {
    override fun invoke() {
        // Sets false directly, so repeated calls leave it false.
        receiver.loadingState.value = false
    }
}
