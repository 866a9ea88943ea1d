/*
 * Renders one tool button tinted by parsing the item string as a hex color. The button is marked
 * selected when the string equals the value returned by getSelected().
 */
package app.attachphoto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import colorutil.parseHex

@Composable
fun SelectableTextItemContent(
    items: List<String>,
    getSelected: () -> String,
    onSelect: (String) -> Unit,
    index: Int,
) {
    val value = items[index]
    val color = Color.parseHex(value)
    val isSelected = getSelected() == value
    // Remembering the action keyed on onSelect and value keeps the same onClick instance across
    // recompositions until either key changes.
    val stableOnClick =
        remember(onSelect, value) {
            StringCallbackAction(value, onSelect)
        }

    ToolButton(
        color = color,
        selected = isSelected,
        onClick = stableOnClick,
    )
}
