package folder.ui

import app.repository.FolderRepository
import com.meltatec.feature.ably.domain.dto.folder.Folder
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import screen.ScreenContext

class FolderItem(
    item: Folder,
    val folderRepository: FolderRepository,
    val screenContext: ScreenContext
) {
    /**
     * Built on first access: the constructor folder until the cache's row for its sno (written by a
     * rename) replaces it.
     */
    @Suppress("UNCHECKED_CAST")
    val folderState: StateFlow<Folder> by lazy(FolderValueLambda(this, item) as () -> StateFlow<Folder>)

    /** Opens the folder's detail screen. */
    fun onClick() = app.folder.ui2.FolderDetailClickAction(this)()

    /** Asks for a new name and renames the folder. */
    fun modifyFolder() {
        screenContext.launch { FolderRenamer(this@FolderItem, folderState.value, screenContext).rename() }
    }

    /** Asks for confirmation and deletes the folder. */
    fun deleteFolder() {
        screenContext.launch { FolderDeleter(screenContext, folderState.value, this@FolderItem).delete() }
    }

    interface Factory {
        fun create(folder: Folder): FolderItem
    }
}
