package app.camera.util

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.navigation.DialogEvent
import app.navigation.ResultEvent
import app.repository.FolderRepository
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.garlatec.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import screen.ListScreenViewModel
import screen.ScreenContext

class FolderListViewModel(
    val folderRepository: FolderRepository,
    screenContext: ScreenContext,
) : ListScreenViewModel<Folder, Long>(screenContext) {

    val folders = SnapshotStateList<Folder>()

    /**
     * Kept writable so actions such as deletion can switch edit mode on.
     */
    val editModeState = MutableStateFlow(false)
    val editMode: StateFlow<Boolean> = editModeState.asStateFlow()

    init {

        startSource {
            val items = folderRepository.loadFolder(it)
            // The last loaded folder becomes the selection. An empty batch leaves the selection
            // unchanged.
            items.filterIsInstance<Folder>().lastOrNull()?.let { folder ->
                listState.value = folder.sno
            }
            // Each loaded batch is appended, and folders is never cleared here.
            folders.addAll(items)
            items.isEmpty()
        }

        track()
    }

    fun onCloseRequested() {
        // In edit mode, closing waits for confirmation. Declining emits nothing and keeps the
        // screen.
        if (editMode.value) {
            screenContext.launch {
                val result = screenContext.runEffect(
                    DialogEvent.DialogParams(
                        messageRes = R.string.folder_edit_close,
                        positiveTextRes = R.string.out,
                        negativeTextRes = R.string.cancel
                    )
                )
                if (result) emit(ResultEvent(null))
            }
        } else emit(ResultEvent(null))
    }
}
