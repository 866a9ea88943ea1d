/*
 * A no-argument callback that records a folder click with analytics and then opens the folder
 * detail screen for the folder currently held in the item's state.
 */
package app.folder.ui2

import app.navigation.NavigationRequest
import folder.ui.FolderItem
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
class FolderDetailClickAction(
    private val folderItem: FolderItem
) : () -> Unit {
    override fun invoke() {
        // Reads the state once, so the tracked sno and the navigation extra refer to the same
        // folder.
        val folder = folderItem.folderState.value
        folderItem.screenContext.apply {
            tracker.trackEventObjectWithDefaults(
                event = AnalyticsEvent.CLICK_FOLDER,
                params = mapOf(
                    AnalyticsParam.FOLDER_SNO.toPair(folder.sno.toString()),
                    AnalyticsParam.TAB.toPair("FOLDER"),
                    AnalyticsParam.LANDING_FROM.toPair("FOLDER")
                )
            )
            navigate(
                NavigationRequest(
                    action = "com.meltatec.intent.action.FOLDER_DETAIL",
                    extras = mapOf("folder_sno" to folder.sno)
                )
            )
        }
    }

}
