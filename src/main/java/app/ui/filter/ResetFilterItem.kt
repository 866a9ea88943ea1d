/*
 * Renders the reset chip in a lazy row with a ResetFilterClick that is remembered until the chip
 * group state changes.
 */
package app.ui.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.filter.state2.ChipGroupState

@Composable
fun LazyItemScope.ResetFilterItem(state: ChipGroupState) {
    val clickHandler = remember(state) { ResetFilterClick(state) }
    RefreshChip(onClick = clickHandler, modifier = Modifier)
}
