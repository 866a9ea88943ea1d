/*
 * Asks for a new folder name through a FOLDER_NAME dialog prefilled with the current title. It
 * suspends until the dialog reports its result map, then sends the new title to the folder
 * repository for the folder's sno.
 */
package folder.ui

import app.navigation.DialogEvent
import com.meltatec.feature.ably.domain.dto.folder.Folder
import action.ActionStyle
import screen.ScreenContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FolderRenamer(
    private val folderItem: FolderItem,
    private val folder: Folder,
    private val screenContext: ScreenContext
) {

    suspend fun rename() {
        val model = folderItem.screenContext.handle

        // Turns the callback dialog into a suspend call. It hangs if onResult never fires, and
        // a second resume throws.
        val result = suspendCoroutine<Map<String, Any?>> {
            screenContext.emit(
                DialogEvent.ComponentActionSkinInfo(
                    ActionStyle.FOLDER_NAME,
                    mapOf("title" to folder.title),
                    onResult = { r -> it.resume(r) }
                )
            )
        }

        // A missing or non-String title throws IllegalStateException, so no update reaches the
        // repository.
        val newTitle = result["title"] as? String ?: error("No Result")

        // The cover image is passed through unchanged, so only the title differs.
        folderItem.folderRepository.updateFolderName(folder.sno, newTitle, folder.coverImage)
    }
}
