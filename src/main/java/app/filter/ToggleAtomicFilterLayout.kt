/*
 * Lays out an image-toggle filter as chips that wrap onto new lines, one for each possible item.
 * Each chip shows the item's image at the item's aspect ratio. Selection is read from each item's
 * isSelected flag, and taps go to state.onItemSelected.
 */
package app.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filter.ui.ToggleFilterChip
import screen.filter.ImageToggleHolder

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ToggleAtomicFilterLayout(
    state: ImageToggleHolder,
    modifier: Modifier,
) {
    // Chips are spaced 8dp apart in a line and 12dp between wrapped lines.
    FlowRow(
        modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The item's isSelected value is passed as the chip's enabled argument. Remember, keyed on
        // state and item, keeps each chip's click lambda stable across recompositions.
        state.entity.possibleItems.forEach { item ->
            ToggleFilterChip(
                null,
                customIcon = item.image,
                iconAspectRatio = item.imageRatio,
                enabled = item.isSelected,
                false,
                onClick = remember(state, item) { { state.onItemSelected(item) } },
            )
        }
    }
}
