package folder.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.folder.ui.FolderItem
import com.meltatec.feature.ably.domain.dto.folder.Folder

/**
 * One folder of the folder list, the name the folder list calls: the first commit's folder card ([FolderItem]: its cover,
 * title and count, and, but for the sno 0 folder, its menu to rename or delete it).
 */
@Composable
fun FolderCard(
    state: Folder,
    onClick: () -> Unit,
    onModifyClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) = FolderItem(state, onClick, onModifyClick, onDeleteClick, modifier)
