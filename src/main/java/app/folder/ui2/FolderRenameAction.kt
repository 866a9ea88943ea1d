/*
 * One callback class serving two roles chosen by kind: kind 0 treats the receiver as a FolderItem,
 * logs a rename click and launches FolderRenamer, while any other kind dismisses a
 * RenameFolderSheet.
 */
package app.folder.ui2

import app.coroutine.launch
import folder.ui.FolderItem
import folder.ui.FolderRenamer
import folder.ui.RenameFailureHandler
import app.ui3.RenameFolderSheet
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
class FolderRenameAction(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // This cast throws ClassCastException if kind and receiver type do not match.
                val folderItem = receiver as FolderItem
                val folder = folderItem.folderState.value
                folderItem.screenContext.apply {
                    analyticsService.trackEventObjectWithDefaults(
                        eventName = AnalyticsEvent.CLICK_RENAME_FOLDER,
                        props = mapOf(AnalyticsParam.FOLDER_SNO.toPair(folder.sno.toString())),
                    )
                    // RenameFailureHandler, built with this screen context, is passed as the
                    // exception handler.
                    launch(
                        exceptionHandler = RenameFailureHandler(this),
                        block = FolderRenamer(folder, this, folderItem),
                    )
                }
            }
            else -> {
                (receiver as RenameFolderSheet).dismiss()
            }
        }
    }
}
