package folder.ui

import app.repository.FolderRepository
import com.meltatec.feature.ably.domain.dto.folder.Folder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import screen.ScreenContext

class FolderItem(
    item: Folder,
    val folderRepository: FolderRepository,
    val screenContext: ScreenContext
) {
    /**
     * Built on first access from the constructor folder and exposed read-only, so callers cannot
     * replace it.
     */
    val folderState: StateFlow<Folder> by lazy { MutableStateFlow(item) }

    interface Factory {
        fun create(folder: Folder): FolderItem
    }
}
