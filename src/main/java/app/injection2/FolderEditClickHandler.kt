package app.injection2

import analytics.AnalyticsEvent
import app.main.CallbackResultHandler
import app.navigation.NavigationRequest

internal class FolderEditClickHandler(
    private val fragment: LikedFolderFragment
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.userViewModel
        val onSuccess = StopAction(fragment)
        viewModel.screenContext.tracker.sendEvent(AnalyticsEvent.CLICK_EDIT_FOLDER_ORDER)
        // Opens the edit screen by intent action; a successful result goes to the
        // StopAction built from this fragment, which reloads the folders.
        viewModel.emit(
            NavigationRequest(
                "com.meltatec.intent.action.FOLDER_EDIT",
                callback = CallbackResultHandler(onSuccess),
            )
        )
    }
}
