package app.main

import analytics.AnalyticsEvent
import app.intent.action.IntentAction
import app.navigation.NavigationRequest
import app.repository.FolderRepository
import screen.ScreenContext
import screen.ScreenViewModel

class FolderSignUpViewModel(
    private val folderRepository: FolderRepository,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    /**
     * The click is tracked before the sign-in navigation event is emitted.
     */
    fun signUp() {
        screenContext.retainedState.track(AnalyticsEvent.CLICK_SIGN_UP_FOR_FOLDER)
        emit(NavigationRequest(action = IntentAction.Sign))
    }
}
