package app.attachphoto

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.graphics.Color

/**
 * LazyRow content as a class. Each Int is used as an ARGB colour.
 */
class LazyRowContent(
    val items: List<Int>,
    val selectedColorProvider: () -> Int?,
    val onItemClick: (Int?) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(reciever: LazyListScope) {
        // Items have no keys. A null selection highlights no button, and duplicate colours are
        // highlighted together.
        reciever.items(items) { item ->
            ToolButton(
                color = Color(item),
                onClick = { onItemClick(item) },
                selected = selectedColorProvider() == item,
            )
        }
    }
}
