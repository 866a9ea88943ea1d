/*
 * Runs a folder-choose dialog as a suspend step. It emits a dialog event carrying the current
 * folder number, suspends until the dialog's callback delivers a result map, and moves the
 * selected goods into the returned folder unless that folder's sno is -1. It then clears the
 * selection.
 */
package app.folder2

import action.ActionStyle
import app.navigation.DialogEvent
import com.meltatec.feature.ably.domain.dto.folder.Folder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

class ChooseFolderLambda(private val viewModel: FolderGoodsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits until the folder chooser reports its result map
        val resultData = suspendCoroutine<Map<String, Any?>> { continuation ->
            viewModel.emit(
                DialogEvent.ComponentActionSkinInfo(
                    action = ActionStyle.FOLDER_CHOOSE,
                    args = mapOf("folder_sno" to viewModel.folderSno),
                    onResult = { continuation.resume(it) },
                )
            )
        }
        (resultData["folder_result"] as? Folder)?.let {
            // A folder with sno -1 skips the move, but the selection is still cleared below.
            if (it.sno != -1L) {
                viewModel.moveGoodsToFolder(it)
            }
        }
        viewModel.selectedGoodsIds.value = emptySet()
    }
}
