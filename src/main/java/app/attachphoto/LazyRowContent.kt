/*
 * Fills a LazyRow with one ToolButton swatch per colour string, sending taps back with that
 * string.
 */
package app.attachphoto

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.graphics.Color
import android.graphics.Color as AndroidColor

/**
 * LazyRow content as a class. Each item is a "#rrggbb" colour.
 */
class LazyRowContent(
    val items: List<String>,
    val selectedColorProvider: () -> String?,
    val onItemClick: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(reciever: LazyListScope) {
        // parseColor throws IllegalArgumentException on a malformed string, and a swatch counts as
        // selected only on exact string equality, so "#FF0000" does not match "#ff0000".
        reciever.items(items) { item ->
            ToolButton(
                color = Color(AndroidColor.parseColor(item)),
                onClick = { onItemClick(item) },
                selected = selectedColorProvider() == item,
            )
        }
    }
}
