/*
 * Draws one full-width, 44dp-high, centred row for the string at an index. The text uses subtitle3
 * when the string equals the selected string and body3 otherwise, and taps are passed to onClick
 * through clickableThrottle.
 */
package app.ralnenia.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme

class ListItemContent(
    val items: List<String>,
    val selectedItemProvider: () -> String,
    val onClick: (item: String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be valid for items. LazyListItems builds this object from the same list
        // it uses for count, so the indexes it passes stay in range.
        val item = items[index]
        val modifier = Modifier.fillMaxWidth(1F).height(44.dp).clickableThrottle(false) {
            onClick(item)
        }
        // Selection is checked by string equality, so every duplicate of the selected string is
        // styled as selected.
        val selected = selectedItemProvider() == item
        val style =
            if (selected) AppTheme.typography.subtitle3 else AppTheme.typography.body3
        val textColor = AppTheme.semanticColor.text
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
            content = { Text(text = item, color = textColor, style = style) },
        )
    }
}
