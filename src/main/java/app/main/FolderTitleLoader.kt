/*
 * Asks for a folder title through a dialog and suspends until its callback delivers a result map,
 * then renames the folder with that title.
 */
package app.main

import action.ActionStyle
import app.navigation.DialogEvent
import kotlin.coroutines.suspendCoroutine
import app.insets.EventSink
suspend fun FolderSignUpViewModel.loadFolderTitle(eventSink: EventSink) {
    // The coroutine resumes only when ResultCallback2 is invoked; if the map has no String under
    // "title", an IllegalStateException is thrown and no rename happens.
    val title = suspendCoroutine {
        val savedState = screenContext.savedState
        eventSink.emit(
            DialogEvent.ComponentActionSkinInfo(
                skin = ActionStyle.FOLDER_NAME,
                extra = mapOf("title" to ""),
                callback = ResultCallback2(it)
            )
        )
    }["title"] as? String ?: throw IllegalStateException("No Result")
    folderRepository.renameFolder(title)
}
