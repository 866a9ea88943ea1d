/*
 * Sends the user to sign-up after tracking the click, and creates a folder from a name entered in
 * a dialog. createNewFolder suspends until the FOLDER_NAME dialog returns its result map, then
 * passes that map's "title" entry to the repository.
 */
package app.main

import analytics.AnalyticsEvent
import app.intent.action.IntentAction
import app.navigation.DialogEvent
import app.navigation.NavigationRequest
import action.ActionStyle
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.repository.FolderRepository
import screen.ScreenContext
import screen.ScreenViewModel

class FolderSignUpViewModel(
    private val folderRepository: FolderRepository,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    fun signUp() {
        screenContext.retainedState.track(AnalyticsEvent.CLICK_SIGN_UP_FOR_FOLDER)
        emit(NavigationRequest(action = IntentAction.Sign))
    }

    /** Asks for the new folder's name (the FOLDER_NAME dialog), then creates the folder. */
    suspend fun createNewFolder() {
        // The coroutine stays suspended until the dialog's onResult callback resumes it with the
        // result map.
        val result = suspendCoroutine<Map<String, Any?>> {
            screenContext.emit(DialogEvent.ComponentActionSkinInfo(ActionStyle.FOLDER_NAME, mapOf("title" to ""), onResult = { r -> it.resume(r) }))
        }
        // A missing or non-String "title" throws IllegalStateException("No Result"), and no folder
        // is added.
        folderRepository.addFolder(result["title"] as? String ?: throw IllegalStateException("No Result"))
    }
}
