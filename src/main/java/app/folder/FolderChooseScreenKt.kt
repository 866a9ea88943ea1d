/*
 * Draws a folder picker panel with rounded top corners: a title row with a close icon, a row that
 * starts folder creation, and a scrolling folder list, stacked in a Column with dividers between
 * them. Data arrives as lambdas, so the folders and the list state are read while composing, and
 * every user action leaves only through the callback parameters; the function declares no state of
 * its own.
 */
package app.folder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.garlatec.android.R
import app.lazylist.LazyListScaffold
import app.channel2.AnalyticsTracker
import app.ui2.AppTheme
import app.ui.clickableThrottle
import app.folder.ui2.FolderItem

@Composable
fun FolderChooseScreen(
    goodsId: Long?,
    folders: () -> List<Folder>,
    listStateDelegator: () -> AnalyticsTracker<*>,
    onClickDismiss: () -> Unit,
    onClickNewFolder: () -> Unit,
    onSelectFolder: (Folder) -> Unit,
    modifier: Modifier,
){
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface, RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
    ) {
        Column {
            Box(modifier = Modifier.fillMaxWidth()) {
                // A null goodsId picks the add title, and any non-null id picks the move title.
                val title = if(goodsId == null){
                    stringResource(R.string.like_add_title)
                } else {
                    stringResource(R.string.like_move_title)
                }
                Text(
                    text = title,
                    modifier = Modifier.padding(vertical = 16.dp).align(Alignment.Center),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.title,
                )
                // Aligned to the centre-end of the same Box as the centred title. Because
                // clickableThrottle comes before padding and size, the tap area covers the 24 dp
                // icon plus its 16 dp end padding. The fixed string is the icon's content
                // description.
                Icon( painterResource(R.drawable.icon_delete), "닫기",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickableThrottle(true) { onClickDismiss() }
                        .padding(end = 16.dp)
                        .size(24.dp),
                    tint = AppTheme.colors.iconPrimary,
                )
            }
            Divider(color = AppTheme.colors.divider)
            // clickableThrottle again comes before padding, so the whole padded row starts folder
            // creation, not just the icon and text.
            Row( modifier = Modifier
                .fillMaxWidth()
                .clickableThrottle(true) { onClickNewFolder() }
                .padding(horizontal = 16.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon( painter = painterResource(R.drawable.icon_add), null,
                    modifier = Modifier
                        .background(AppTheme.colors.accent, RoundedCornerShape(6.dp))
                        .padding(11.dp),
                    tint = AppTheme.palette.onAccent,
                )
                Text(
                    text = stringResource(R.string.create_folder_title),
                    modifier = Modifier.padding(start = 12.dp),
                    color = AppTheme.colors.textStrong,
                    style = AppTheme.typography.body,
                )
            }
            Divider(color = AppTheme.colors.divider)
            // weight(1f) gives the list whatever height is left under the header and the create
            // row, so it scrolls inside the panel.
            LazyListScaffold(listStateDelegator(), Modifier.fillMaxWidth().weight(1f)) {
                // Items have no key, so rows are tracked by position; each row's click passes its
                // own Folder to onSelectFolder.
                items(folders()) { folder ->
                    FolderItem(folder) { onSelectFolder(folder) }
                }
            }
        }
    }
}
