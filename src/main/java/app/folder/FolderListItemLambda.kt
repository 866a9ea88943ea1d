/*
 * Draws one row of a two-column grid from pre-grouped rows. The rowIndex passed on is index * 2,
 * the flat position of the row's first item, so row 3 starts at 6.
 */
package app.folder

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.folder.ui2.TwoColumnFolders

class FolderListItemLambda(
    private val items: List<List<Any>>,
    private val onItemClick: () -> Unit,
) {
    @Composable
    fun Content(index: Int) {
        val rowItems = items[index]
        TwoColumnFolders(
            modifier = Modifier.padding(bottom = 8.dp),
            items = rowItems,
            rowIndex = index * 2,
            onItemClick = onItemClick
        )
    }
}
