/*
 * Loads the folders a member may pick, leaving out the one the screen was opened for, wraps each
 * in a FolderItem and publishes them as the list's items.
 */
package app.camera.util

import androidx.lifecycle.SavedStateHandle
import app.repository.FolderRepository
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.garlatec.android.R
import folder.ui.FolderItem
import screen.ListScreenViewModel
import screen.ScreenContext

class FolderSelectViewModel (
    handle: SavedStateHandle,
    val folderRepository: FolderRepository,
    val folderStateFactory: FolderItem.Factory,
    screenContext: ScreenContext,
) : ListScreenViewModel<FolderItem, Long>(screenContext) {

    /**
     * Null when the handle has no folder_sno, and then no folder is left out.
     */
    val folderSno: Long? = handle["folder_sno"]

    init {
        observeListState(R.string.fail_to_get_goods)

        startSource {
            // The folder passed in through the handle is left out of the choices
            val officialSnos = mutableListOf<Folder>()
            folderRepository.loadFolder(it).forEach { folder ->
                val sno = folder.sno
                // With folderSno 5, snos [0, 5, 7] leave [0, 7].
                if (folderSno == null || sno != folderSno) {
                    officialSnos.add(folder)
                }
            }
            val officialSoldOutState = officialSnos.map { folderStateFactory.create(it) }
            items.setItems(officialSoldOutState)
            items.publish()
            // Points listState at the last kept folder's sno; it stays as it was when nothing is
            // kept.
            officialSnos.filterIsInstance<Folder>().lastOrNull()?.let { folder ->
                listState.value = folder.sno
            }
            officialSnos.isEmpty()
        }

        track()
    }

}
