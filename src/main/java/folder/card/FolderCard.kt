package folder.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R
import com.meltatec.feature.ably.domain.dto.folder.Folder

/**
 * One folder of the folder list: its square cover (the cover image, else its first goods image),
 * its title and count, and a menu to rename or delete it.
 */
@Composable
fun FolderCard(
    state: Folder,
    onClick: () -> Unit,
    onModifyClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    var menuOpen by remember { mutableStateOf(false) }
    Column(modifier = modifier.clickableThrottle(onClick = onClick).padding(bottom = 12.dp)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(4.dp))
                .background(AppTheme.colors.backgroundInput),
        ) {
            AsyncImage(
                model = state.coverImage ?: state.goodsImages.firstOrNull(),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        Row(verticalAlignment = Alignment.Top) {
            Column(modifier = Modifier.weight(1f).padding(start = 4.dp, top = 8.dp)) {
                Text(
                    text = state.title.orEmpty(),
                    color = AppTheme.colors.text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTypography.body1,
                )
                state.countText?.let {
                    Text(text = it, color = AppTheme.colors.textSecondary, style = AppTypography.caption2)
                }
            }
            Box(modifier = Modifier.padding(top = 8.dp)) {
                Icon(
                    painterResource(R.drawable.icon_more), null,
                    modifier = Modifier.size(20.dp).clickableThrottle(onClick = { menuOpen = true }),
                    tint = AppTheme.colors.icon,
                )
                DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.folder_modify)) },
                        onClick = { menuOpen = false; onModifyClick() },
                    )
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.folder_delete)) },
                        onClick = { menuOpen = false; onDeleteClick() },
                    )
                }
            }
        }
    }
}
