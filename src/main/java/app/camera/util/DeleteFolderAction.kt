/*
 * Once the member confirms in a dialog, tracks the removal, deletes the folder through the
 * repository, marks the list as edited and drops the folder from the screen's list.
 */
package app.camera.util

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.navigation.DialogEvent
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.garlatec.android.R
class DeleteFolderAction(
    private val viewModel: FolderListViewModel,
    private val folder: Folder,
) {
    suspend operator fun invoke() {
        // A false result, such as cancel, ends here with nothing tracked or deleted.
        if (!viewModel.screenContext.runEffect(
                DialogEvent.DialogParams(
                    titleRes = R.string.folder_delete,
                    messageRes = R.string.folder_delete_confirm,
                    positiveTextRes = R.string.delete,
                    negativeTextRes = R.string.cancel
                )
            )) return
        viewModel.screenContext.retainedState.trackEventObject(
            AnalyticsEvent.CLICK_REMOVE_FOLDER, params = mapOf(
                AnalyticsParam.FOLDER_SNO to folder.sno.toString()
            )
        )
        // The repository's remote delete (DELETE liked_folders/{sno}, then the local store) is named getFolderCount.
        viewModel.folderRepository.getFolderCount(folder.sno)
        // If the repository call throws, these last two steps are skipped and the list keeps the
        // folder.
        viewModel.editModeState.value = true
        viewModel.folders.removeIf { FolderSnoMatcher(folder).invoke(it) as Boolean }
    }
}
