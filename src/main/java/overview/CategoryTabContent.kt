/*
 * Renders one tab of the horizontal category row as a clickable text cell. The parent supplies a
 * provider for the selected index, and this tab compares it with its own index. That flag picks
 * both the text style and the background color. Clicks hand the tab's index and item back through
 * onClickTab.
 */
package overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import com.meltatec.util.entity.logging.LoggableItem
import app.ui2.AppTheme
import app.ui2.AppTypography

/**
 * A single tab of the category tab row.
 */
class CategoryTabContent(
    val items: List<LoggableItem<String>>,
    val onClickTab: (Int, LoggableItem<String>) -> Unit,
    val selectedIndexProvider: () -> Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must fall within items, and the cast expects each tab item to hold a non-null
        // String.
        val item = items[index]
        val text = item.item as String
        // Remembered per tab index, so the tab recomposes only when its own selected state
        // flips, not on every selection change.
        val selected = remember(index) { derivedStateOf { index == selectedIndexProvider() } }
        val colorResolver = AppTheme.getSemanticColor()
        val textStyle = when {
            selected.value -> AppTypography.body1
            else -> AppTypography.body2
        }
        // Text color is textPrimary whether the tab is selected or not; only style and background
        // change.
        val textColor = colorResolver.textPrimary
        val backgroundColor = when {
            selected.value -> colorResolver.backgroundSelected
            else -> colorResolver.surface
        }
        // Padding is added later on the Text, after background, so the selected or surface color
        // also fills the 12dp and 16dp margins around the label.
        val modifier = Modifier
            .fillMaxWidth()
            .clickableThrottle(
                enabled = true,
                onClick = { onClickTab(index, item) }
            ).background(
                color = backgroundColor
            )
        Text(
            modifier = modifier.padding(vertical = 12.dp, horizontal = 16.dp),
            text = text,
            color = textColor,
            style = textStyle
        )
    }
}
