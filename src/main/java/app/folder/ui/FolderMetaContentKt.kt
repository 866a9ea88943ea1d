/*
 * Shows a folder's metadata as a 180dp rounded cover card with an optional likes badge below it.
 * FolderMetaContent picks either the cover image or a Grey100 placeholder with a centred icon. It
 * then adds LikesBadge only when the like count is non-zero. LikesBadge is a reusable row of a
 * 12dp icon and a formatted count, both tinted in the secondary text colour. Nothing in this file
 * is clickable.
 */
package app.folder.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.text.formatCount
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.dto.folder.FolderMeta
import com.garlatec.android.R

/**
 * The caller supplies the painter, so the same badge can carry any icon. The icon has a null
 * contentDescription, so accessibility services receive only the count text.
 */
@Composable
fun LikesBadge(painter: Painter, count: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            tint = AppTheme.getSemanticColor().textSecondary,
            modifier = Modifier.size(12.dp),
        )
        // The shown text comes from formatCount, not from the raw Int.
        Text(
            text = count.formatCount(),
            color = AppTheme.getSemanticColor().textSecondary,
            style = AppTypography.caption1,
        )
    }
}

@Composable
fun FolderMetaContent(folderMeta: FolderMeta, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This card has the same size, centring and 8dp rounding as the card in
        // FolderCoverImageEditor.
        Card(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(180.dp)
                .clip(RoundedCornerShape(8.dp))
        ) {
            // A null coverImage selects the grey placeholder branch instead of loading an image.
            if (folderMeta.coverImage != null) {
                AsyncImage(
                    model = folderMeta.coverImage,
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppColors.Grey100)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.icon_empty_zzim),
                        contentDescription = null,
                        tint = AppColors.Grey300,
                        modifier = Modifier
                            .align(Alignment.Center)
                    )
                }
            }

        }
        // Zero hides the whole row along with its vertical padding, leaving the card as the
        // column's last child. Negative counts are still rendered.
        if (folderMeta.folderLikesCount != 0) {
            // The 8dp spacedBy only acts between several children. With the single badge, this row
            // just centres it and adds 8dp above and below.
            Row(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                LikesBadge(
                    painter = painterResource(R.drawable.icon_thumbs_up_fill),
                    count = folderMeta.folderLikesCount,
                )
            }
        }
    }
}
