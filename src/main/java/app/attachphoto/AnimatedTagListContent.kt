/*
 * Renders a fixed-height horizontal row that composes lazily, with one swatch cell per tag string.
 * Each cell is built by SelectableTextItemContent, which receives the same getTitle and onChange
 * callbacks.
 */
package app.attachphoto

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun AnimatedVisibilityScope.AnimatedTagListContent(
    modifier: Modifier,
    tags: List<String>,
    getTitle: () -> String,
    onChange: (String) -> Unit
) {
    // The row is 50dp tall and fills the width, with 16dp gaps between cells and 16dp of padding
    // at both ends.
    val horizontalArrangement = Arrangement.spacedBy(16.dp)
    val contentPadding = PaddingValues(horizontal = 16.dp)
    val listModifier =
        modifier
            .fillMaxWidth()
            .height(50.dp)
    LazyRow(
        modifier = listModifier,
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement
    ) {
        // Cells are created only by position, so each cell reads tags[index] itself. An empty list
        // gives an empty row.
        items(tags.size) { index ->
            SelectableTextItemContent(tags, getTitle, onChange, index)
        }
    }
}
