/*
 * Sends the list screen's current folder order to the repository, leaving out the default folder,
 * then closes the screen with an empty result map.
 */
package app.camera.util

import analytics.AnalyticsEvent
import app.navigation.ResultEvent
import com.meltatec.feature.ably.domain.dto.folder.Folder
class SaveFolderOrderAction(
    private val viewModel: FolderListViewModel,
) {
    suspend operator fun invoke() {
        val folders = ArrayList<Folder>()
        viewModel.folders.listIterator().forEach {
            val sno = it.sno
            (if (sno == 0L) null else it)?.let(folders::add)
        }
        // Snos [0, 4, 2] send [4, 2]; a list holding only sno 0 sends nothing and tracks no event.
        if (folders.isNotEmpty()) {
            viewModel.folderRepository.reorderFolders(folders)
            viewModel.screenContext.retainedState.trackEventObject(AnalyticsEvent.COMPLETE_EDIT_FOLDER_LIST)
        }
        viewModel.emit(ResultEvent(emptyMap()))
    }
}
