/*
 * Draws one folder card: a square cover area built from the folder's cover image or goods images,
 * then the title, a count line and, for folders whose sno is nonzero, a more-menu with modify and
 * delete actions. FolderItem arranges FolderCoverImage above the text and FolderMoreMenu beside
 * it. FolderCoverImage chooses between a single image, an empty-state icon and FolderImageGrid,
 * depending on which images exist. The menu's open flag is remembered inside FolderMoreMenu and
 * handed to FolderMenuContent along with both callbacks. FolderMoreMenuItem draws one menu row,
 * with a label and a trailing icon in the same color.
 */
package app.folder.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.ui.clickableThrottleLegacy
import app.ui2.AppTheme
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.garlatec.android.R

/**
 * The outer 8dp padding comes before clickableThrottle, so that margin is not tappable, while the
 * 12dp bottom padding comes after it, so the tap area reaches below the text.
 */
@Composable
fun FolderItem(
    folder: Folder,
    onClickFolder: () -> Unit,
    onModifyFolder: () -> Unit,
    onDeleteFolder: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp)
            .clickableThrottle(true) { onClickFolder() }
            .padding(bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FolderCoverImage(
            coverImage = folder.coverImage,
            goodsImages = folder.goodsImages,
            modifier = Modifier.fillMaxWidth()
        )

        Row(
            modifier = Modifier
                .padding(start = 4.dp, top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text column all the width the menu icon leaves free, so a long
            // title wraps to two lines and then ellipsizes instead of pushing the icon off the
            // row.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = folder.title ?: stringResource(R.string.default_folder),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.semanticColor.textPrimary,
                    style = AppTheme.typography.subtitle2,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = folder.countText ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.semanticColor.textSecondary,
                    style = AppTheme.typography.caption
                )
            }
            // A folder with sno 0 gets no menu, so it offers no modify or delete entry point from
            // this card.
            if (folder.sno != 0L) {
                FolderMoreMenu(onModifyFolder, onDeleteFolder)
            }
        }
    }
}

@Composable
fun FolderCoverImage(
    coverImage: String?,
    goodsImages: List<String>,
    modifier: Modifier = Modifier
) {
    // aspectRatio(1f) makes the cover a square as wide as the incoming width, and clip rounds the
    // corners of whatever is drawn inside. The background color shows through the 2dp gaps of the
    // grid.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(8.dp))
            .background(AppTheme.semanticColor.background, RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        // Branch order decides the picture: a non-null coverImage wins even when goods images
        // exist. Otherwise 0 goods images give the placeholder, 1 to 3 give the first image alone,
        // and 4 or more give the grid. For example, a null cover with 3 goods images shows only
        // goodsImages[0].
        when {
            coverImage != null ->
                AsyncImage(
                    model = coverImage,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )

            goodsImages.isEmpty() ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.semanticColor.background, RectangleShape)
                ) {
                    Image(
                        painter = painterResource(R.drawable.icon_empty_zzim),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(72.dp)
                    )
                }

            // Indexing [0] cannot fail here because the empty list was already caught by the
            // branch above.
            goodsImages.size < 4 ->
                AsyncImage(
                    model = goodsImages[0],
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )

            else -> FolderImageGrid(goodsImages)
        }
    }
}

@Composable
fun FolderMoreMenuItem(
    title: String,
    icon: Painter,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
){
    // The click handler sits before the padding, so the whole padded row is tappable. The weighted
    // Text pushes the icon to the trailing edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickableThrottleLegacy(true) { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier
                .weight(1f),
            text = title,
            color = color,
            style = AppTheme.typography.body2,
        )
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = color,
        )
    }
}


/**
 * Shows at most the first four URLs as two equal-height rows of two equal-width cells, and ignores
 * any later entries. A row with fewer items would stretch its cells across the full width, but
 * FolderCoverImage only calls this with four or more.
 */
@Composable
fun FolderImageGrid(list: List<String>, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top,
        ) {
            list.take(2).forEach {
                AsyncImage(
                    model = it,
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // drop(2).take(2) selects the items at indices 2 and 3 for the lower row.
            list.drop(2).take(2).forEach {
                AsyncImage(
                    model = it,
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                )
            }
        }
    }
}

@Composable
fun FolderMoreMenu(
    onModify: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // remember keeps the open flag across recompositions. The same state object is passed to
        // FolderMenuContent, so that code can read or change whether the menu is open.
        var expandedState = remember { mutableStateOf(false) }
        Icon(
            painter = painterResource(R.drawable.icon_more),
            contentDescription = null,
            modifier = Modifier
                .clickableThrottle(false) { expandedState.value = true }
                .padding(start = 12.dp, top = 6.dp, bottom = 6.dp),
            tint = AppTheme.semanticColor.textSecondary,
        )
        DropdownMenu(
            modifier = Modifier,
            expanded = expandedState.value,
            onDismissRequest = { expandedState.value = false },
        ) {
            // FolderMenuContent returns a function that is called here with the DropdownMenu's
            // ColumnScope receiver, so its items are placed inside the menu's column.
            FolderMenuContent(onModify, onDelete, expandedState)(this)
        }
    }
}
