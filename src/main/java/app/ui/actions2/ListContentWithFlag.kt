/*
 * Draws the list as a three-column card list; callers must pass only Slot elements, because the
 * cast is unchecked.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import banner.ThreeColCardList
import component.presentation.Slot

internal val ListContentWithFlag: @Composable (List<Any>) -> Unit = { item ->
    @Suppress("UNCHECKED_CAST")
    ThreeColCardList(modifier = null, items = item as List<Slot>)
}
