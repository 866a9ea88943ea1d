/*
 * A Slot built from two lambdas: dispose runs display, and compose emits content.
 */
package component.presentation

import androidx.compose.runtime.Composable

class DisplaySlot(
    val display: () -> Unit,
    val content: @Composable () -> Unit
) : Slot {

    override fun dispose() {
        display()
    }

    @Composable
    override fun compose() {
        content()
    }
}
