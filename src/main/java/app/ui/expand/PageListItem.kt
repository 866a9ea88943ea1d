/*
 * Draws one centred, tappable page label, black when currentPage() equals its index and grey
 * otherwise.
 */
package app.ui.expand

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.suspendClickable

@Composable
internal fun PageListItem(
    index: Int,
    text: String,
    onPageClick: (Int) -> Unit,
    currentPage: () -> Int,
) {
    // This row recomposes only when its own selection flips. For example, moving from page 2 to
    // page 3 recomposes rows 2 and 3 only.
    val isSelected = remember(index) { derivedStateOf { currentPage() == index } }
    // The padding comes after the click modifier, so the whole padded row takes taps.
    Box(
        Modifier
            .fillMaxWidth()
            .suspendClickable(true) { onPageClick(index) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        // The selected row uses androidx.compose.ui.graphics.Color.Black and other rows use grey.
        Text(
            text,
            color = if (isSelected.value) androidx.compose.ui.graphics.Color.Black else Color(0xFF9E9E9E),
        )
    }
}
