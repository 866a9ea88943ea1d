package app.iconlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icon2.IconState

/** The five-column icon list component: its icons in rows of five. */
object FiveColumnIconList {
    @Composable
    fun render(modifier: Modifier, items: () -> Any?) {
        IconGrid(columns = 5, modifier = modifier, items = items)
    }
}

/**
 * Icons in rows of [columns] equal-width cells, each drawn by IconView.Medium (which handles its
 * click); [items] gives the list. A short last row keeps the same cell width, aligned to the
 * start. Entries that are not an IconState are skipped.
 */
@Composable
internal fun IconGrid(columns: Int, modifier: Modifier, items: () -> Any?) {
    val rows = remember(items) { (items() as? List<*>).orEmpty().filterIsInstance<IconState>().chunked(columns) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        rows.forEach { row ->
            Row(modifier = Modifier.fillMaxWidth()) {
                row.forEach { icon ->
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopCenter) {
                        IconView.Medium(state = icon)
                    }
                }
                repeat(columns - row.size) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
