package app.injection2

import analytics.AnalyticsEvent
import app.main.CallbackResultHandler
import app.navigation.NavigationRequest

internal class FolderEditClickHandler(
    private val fragment: LikedFolderFragment
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.folderViewModel
        val onSuccess = BroadcastSnoKeyFunction(fragment)
        viewModel.viewModelContext.tracker.sendEvent(AnalyticsEvent.CLICK_EDIT_FOLDER_ORDER)
        // Opens the edit screen by intent action; a successful result goes to the
        // BroadcastSnoKeyFunction built from this fragment.
        viewModel.navigate(
            NavigationRequest(
                "com.meltatec.intent.action.FOLDER_EDIT",
                callback = CallbackResultHandler(onSuccess),
            )
        )
    }
}
