/*
 * Callback that takes the item's current folder and starts a coroutine from the screen context,
 * which passes that context, folder and item to FolderDeleter.delete.
 */
package app.folder.ui2

import folder.ui.FolderDeleter
import folder.ui.FolderItem
import kotlinx.coroutines.launch

class FolderLaunchAction(
    private val folderItem: FolderItem
) : () -> Unit {
    override fun invoke() {
        val folder = folderItem.folderState.value
        folderItem.screenContext.apply {
            launch(
                block = { FolderDeleter(this@apply, folder, folderItem).delete() }
            )
        }
    }

}
