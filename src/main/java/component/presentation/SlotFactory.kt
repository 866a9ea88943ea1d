/*
 * Creates a DisplaySlot from the two lambdas. @JvmStatic lets Java call it without going through
 * the object instance.
 */
package component.presentation

import androidx.compose.runtime.Composable

object SlotFactory {
    @JvmStatic
    fun create(display: () -> Unit, content: @Composable () -> Unit): DisplaySlot {
        return DisplaySlot(display, content)
    }
}
