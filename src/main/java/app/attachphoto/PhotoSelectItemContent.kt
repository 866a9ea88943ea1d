/*
 * Draws one square grid cell for the photo at index. The thumbnail shows the photo's 1-based
 * position in getItemsProvider(), and a dimmed overlay with a spinner appears while this photo
 * equals getCurrentItem(). Selection is found by equality via indexOf, so a photo missing from the
 * selected list shows no number and reports a null index when clicked. Photos whose isSelectable
 * is false are shown disabled for both the click and the toggle state.
 */
package app.attachphoto

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.album.Photo

@Composable
fun LazyGridItemScope.PhotoSelectItemContent(
    index: Int,
    items: List<Photo>,
    getItemsProvider: () -> List<Photo>,
    onItemSelected: (Int?, Photo) -> Unit,
    getCurrentItem: () -> Photo?
) {
    val item = items[index]
    // indexOf returns -1 for an unselected photo, which becomes null here. For example, a photo
    // that is third in the selected list gets 2 and displays number 3.
    val selectedIndex = getItemsProvider().indexOf(item).takeIf { it >= 0 }
    // aspectRatio(1f) applied to the full width keeps every cell square.
    Box(
        modifier =
        Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
    ) {
        // Clicks reach onItemSelected through the thumbnail's onClick. The toggleable modifier has
        // an empty change handler, so its checked state only mirrors selectedIndex and never
        // alters selection itself.
        PhotoThumbnail(
            image = item.uri.toString(),
            selectionNumber = selectedIndex?.let { it + 1 },
            enabled = item.isSelectable,
            onClick = { onItemSelected(it, item) },
            modifier =
            Modifier
                .fillMaxSize()
                .testTag("select_photo/$index")
                .toggleable(
                    value = selectedIndex != null,
                    enabled = item.isSelectable,
                    onValueChange = {}
                )
        )
        // The overlay is shown only for the photo equal to the current item. A null current item
        // matches no cell.
        if (getCurrentItem() == item) {
            Box(
                modifier =
                Modifier
                    .fillMaxSize()
                    .background(Color(0x66000000), RectangleShape)
            ) {
                CircularProgressIndicator(
                    modifier =
                    Modifier
                        .align(Alignment.Center)
                        .size(24.dp),
                    color = Color.White,
                    strokeWidth = 3.dp,
                    strokeCap = StrokeCap.Round
                )
            }
        }
    }
}
