/*
 * Shows a text button labelled with the attachment count. The button calls onAttach and is
 * disabled while getItems returns an empty list.
 */
package app.attachphoto

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.album.Photo

@Composable
fun RowScope.ArchAppBarContent(
    onAttach: () -> Unit,
    getItems: () -> List<Photo>,
    maxCount: Int,
) {
    val isEnabled = getItems().isNotEmpty()
    TextButton(
        onClick = onAttach,
        enabled = isEnabled,
    ) {
        AttachmentCountLabel(maxCount, getItems)
    }
}
