/*
 * Draws one row of a folder list: a 46dp cover built from the folder's cover image and goods
 * images, then its title above its count text. The whole row has a throttled click.
 */
package app.folder.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.folder.ui.FolderCoverImage
import app.ui.clickableThrottle
import app.ui2.AppTheme
import com.meltatec.feature.ably.domain.dto.folder.Folder

/**
 * One folder of the folder chooser: its cover, title and goods count; a tap picks the folder.
 */
@Composable
fun FolderItem(folder: Folder, onClick: () -> Unit) {
    // The click modifier comes before the padding, so the padded area is also part of the tap
    // target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableThrottle(true) { onClick() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The cover is given both the cover image and the goods images and is drawn at a fixed
        // 46dp square.
        FolderCoverImage(coverImage = folder.coverImage, goodsImages = folder.goodsImages, modifier = Modifier.size(46.dp))
        Column {
            // A null title still leaves a line, shown as empty text.
            Text(text = folder.title.orEmpty(), color = AppTheme.colors.textStrong, style = AppTheme.typography.body)
            // The count line is left out entirely when countText is null.
            folder.countText?.let { Text(text = it, color = AppTheme.colors.textPrimary, style = AppTheme.typography.caption) }
        }
    }
}
