/*
 * Shows a confirmation dialog and suspends until it returns a Boolean. Only when the answer is
 * true does it record the remove-folder analytics event with the folder's sno and then call the
 * folder repository with that same sno.
 */
package folder.ui

import app.navigation.DialogEvent
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.garlatec.android.R
import screen.ScreenContext
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
class FolderDeleter(
    private val screenContext: ScreenContext,
    private val folder: Folder,
    private val folderItem: FolderItem
) {

    suspend fun delete() {
        // The four string resources supply the dialog's text and its two button labels, and the
        // remaining arguments are null.
        val confirmed = screenContext.runEffect<DialogEvent.DialogParams, Boolean>(
            DialogEvent.DialogParams(
                null,
                R.string.folder_delete,
                null,
                R.string.folder_delete_confirm,
                R.string.delete,
                R.string.cancel,
                null
            )
        )
        // A false result ends the call without an analytics event or a repository call.
        if (confirmed) {
            screenContext.retainedState.trackEventObjectWithDefaults(
                AnalyticsEvent.CLICK_REMOVE_FOLDER,
                params = mapOf(AnalyticsParam.FOLDER_SNO.withValue(folder.sno.toString()))
            )
            folderItem.folderRepository.getFolderCount(folder.sno)
        }
    }
}
