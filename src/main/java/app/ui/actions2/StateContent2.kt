/*
 * Shows an ImageChipUiState through HorizontalImageChipList, passing the state unchanged along
 * with the bare Modifier.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chip.HorizontalImageChipList
import ui.imagechip.ImageChipUiState

internal val StateContent2: @Composable (ImageChipUiState) -> Unit = { state ->
    HorizontalImageChipList(
        state = state,
        modifier = Modifier
    )
}
