/*
 * Click handler that reads the item's current folder state when invoked, then passes that folder
 * to the callback.
 */
package app.folder

import com.meltatec.feature.ably.domain.dto.folder.Folder
import folder.ui.FolderItem

public final class FolderSelectAction(
    val onFolderSelected: (Folder) -> Unit,
    val folderSelection: FolderItem,
) : Function0<Unit> {
    public override fun invoke() {
        val folder = folderSelection.folderState.value
        onFolderSelected(folder)
    }
}
