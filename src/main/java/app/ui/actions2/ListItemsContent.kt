/*
 * Renders a list as a two-column card list, and every element must be a Slot.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import banner.TwoColCardList
import component.presentation.Slot

@Composable
operator fun List<Any>.invoke() {
    @Suppress("UNCHECKED_CAST")
    TwoColCardList(modifier = Modifier, item = this as List<Slot>)
}
