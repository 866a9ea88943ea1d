package app.folder2

import action.ActionStyle
import app.navigation.DialogEvent
import com.meltatec.feature.ably.domain.dto.folder.Folder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ChooseFolderLambda(private val viewModel: FolderGoodsViewModel) {
    /**
     * If onResult is never called this never returns; a second call throws, since a continuation
     * resumes only once.
     */
    suspend fun invoke() {
        // Waits until the folder chooser reports its result map
        val resultData = suspendCoroutine<Map<String, Any?>> { continuation ->
            viewModel.screenContext.sendEvent(
                DialogEvent.ComponentActionSkinInfo(
                    actionEvent = ActionStyle.FOLDER_CHOOSE,
                    skinData = mapOf("folder_sno" to viewModel.folderSno),
                    onResult = { continuation.resume(it) },
                )
            )
        }
        (resultData["folder_result"] as? Folder)?.let {
            // A folder with sno -1 is not a real target, so nothing is moved.
            if (it.sno != -1L) {
                viewModel.moveGoodsToFolder(it)
            }
        }
        // The selection is cleared even when no folder was chosen.
        viewModel.selectedGoodsIds.value = emptySet()
    }
}
