/*
 * Renders one row of the album list: a 48dp thumbnail taken from the album's first photo, then the
 * album name and its photo count in a column. The row works out whether it is the selected album
 * by comparing the lambda-supplied index with its own index inside a derived state. The selected
 * row shows a dark name and has no click handler. Other rows show a grey name and pass their index
 * to onAlbumClick when tapped.
 */
package app.photoalbum

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.album.PhotoAlbum
import app.ui.clickableThrottle
import app.callbacks2.AsyncImage

@Composable
fun LazyItemScope.AlbumItemContent(
    album: PhotoAlbum,
    selectedIndex: ()->Int,
    onAlbumClick: (Int)->Unit,
    index: Int
) {
    // The derived state turns true or false only when the comparison result changes, so readers of
    // selected are not notified for every index change. It is remembered without keys, so it keeps
    // the selectedIndex lambda and index from this item's first composition.
    val selected by remember { derivedStateOf(SelectedPagePredicate(selectedIndex, index)) }

    var clickModifier: Modifier = Modifier.fillMaxWidth()
    // Only albums other than the selected one react to clicks
    if (!selected) {
        clickModifier = clickModifier.clickableThrottle(true, onClick = { onAlbumClick(index) })
    }

    Row(
        modifier = clickModifier
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This is null when the album has no photos, yet the clipped 48dp box with its light grey
        // background still keeps its place in the row.
        val thumbUri = album.photoList.firstOrNull()?.uri

        AsyncImage(
            model = thumbUri,
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .size(48.dp)
                .background(Color(0xFFF5F5F5))
        )

        // weight(1f) gives the text column all the row width left after the thumbnail and its 8dp
        // start padding.
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The selected album's name is near-black and every other name is grey, matching which
            // rows are clickable.
            val textColor = if (selected) Color(0xFF1F1F1F) else Color(0xFF9E9E9E)
            Text(
                text = album.name,
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                style = MaterialTheme.typography.body1,
            )
            // Shows the number of entries in photoList, for example "0" for an empty album.
            Text(
                text = album.photoList.size.toString(),
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFF777777),
                style = MaterialTheme.typography.body1.copy(
                    fontSize = 13.sp,
                    letterSpacing = (-0.2).sp,
                    lineHeight = 16.sp
                ),
            )
        }
    }
}
