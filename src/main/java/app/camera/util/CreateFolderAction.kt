/*
 * Asks for a folder name in a dialog, creates that folder through the repository and returns it as
 * the screen result, tracking the click first.
 */
package app.camera.util

import analytics.AnalyticsEvent
import app.navigation.DialogEvent
import app.navigation.ResultEvent
import action.ActionStyle
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
class CreateFolderAction(
    private val viewModel: FolderSelectViewModel,
) {
    suspend operator fun invoke() {
        viewModel.screenContext.retainedState.trackEventObject(AnalyticsEvent.CLICK_MAKE_NEW_FOLDER)
        // Suspends until the dialog's onResult resumes it; the returned map must carry the entered
        // name under title.
        val result = suspendCoroutine<Map<String, Any?>> {
            viewModel.emit(
                DialogEvent.ComponentActionSkinInfo(
                    action = ActionStyle.FOLDER_NAME,
                    args = mapOf("title" to ""),
                    onResult = { result -> it.resume(result) }
                )
            )
        }
        // A missing or non-text title throws, so no folder is created.
        val folderName = result["title"] as? String
            ?: throw IllegalStateException("No Result")
        val newFolder = viewModel.folderRepository.addFolder(folderName)
        viewModel.emit(ResultEvent(extras = mapOf("folder_result" to newFolder)))
    }
}
