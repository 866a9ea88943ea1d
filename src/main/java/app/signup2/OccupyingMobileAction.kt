/*
 * Handles the CLICK_NOT_MY_ACCOUNT tap. It logs that event, then emits a dialog styled
 * OCCUPYING_MOBILE whose result goes to a ProfileSyncCallback holding this view model.
 */
package app.signup2

import action.ActionStyle
import analytics.AnalyticsEvent
import app.navigation.DialogEvent
import kotlinx.coroutines.CoroutineScope

class OccupyingMobileAction(private val viewModel: RegisterMobileViewModel) {
    suspend operator fun invoke(actionCoroutineScope: CoroutineScope) {
        viewModel.screenContext.tracker.logEvent(AnalyticsEvent.CLICK_NOT_MY_ACCOUNT)
        viewModel.emit(DialogEvent.ComponentActionSkinInfo(
            action = ActionStyle.OCCUPYING_MOBILE,
            onResult = ProfileSyncCallback(viewModel)))
    }
}
