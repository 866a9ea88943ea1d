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
import app.coroutine.launchWithHandler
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

    /** Whether the order or the folders changed: closing then asks first, and Complete is enabled. */
    val isEdited: StateFlow<Boolean> get() = editMode

    /** A drag began: the order is being edited. */
    fun onDragStart() {
        editModeState.value = true
    }

    /** The dragged folder passed another one: it takes that one's place. */
    fun onMove(fromPosition: Int, toPosition: Int) {
        folders.add(toPosition, folders.removeAt(fromPosition))
    }

    /** After the member confirms, deletes [folder] at the backend, then from the list; a failure is shown. */
    fun onDeleteFolder(folder: Folder) {
        screenContext.launchWithHandler(block = { DeleteFolderAction(this@FolderListViewModel, folder)() }, onError = FolderActionHandler(this, 0))
    }

    /**
     * Saves the order of the folders (the default folder, sno 0, keeps its place) and closes as updated; a failure is
     * shown ([SaveFolderOrderAction]).
     */
    fun onComplete() {
        screenContext.launchWithHandler(block = { SaveFolderOrderAction(this@FolderListViewModel)() }, onError = FolderEditErrorHandler(this))
    }

    fun onClosed() = onCloseRequested()
}
