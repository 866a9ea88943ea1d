/*
 * On invocation, reads the account info parameters from the activity's view model. Only when they
 * and their verified phone are present does it log a not-my-account click and emit a dialog event
 * for creating a new account.
 */
package pellatra

import analytics.AnalyticsEvent
import action.ActionStyle as ComponentActionType
import app.navigation.DialogEvent
import app.signup2.SignChannelHandler
import com.garlatec.android.ui.activity.sign.AblyAccountInfoActivity

class CreateNewAccountAction(private val activity: AblyAccountInfoActivity): () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        val screenContext = viewModel.screenContext
        val changeAccountInfo = viewModel.accountInfoParams
        val signToken = changeAccountInfo?.verifiedPhone
        // Only offer a new account when the sign-in attempt carries its token
        if (changeAccountInfo != null && signToken != null) {
            screenContext.tracker.trackEvent(
                event = AnalyticsEvent.CLICK_NOT_MY_ACCOUNT,
            )
            // The dialog gets the sign channel as its parameter, plus a handler holding the view
            // model, the activity, the phone token and the params.
            screenContext.emit(
                DialogEvent.ComponentActionSkinInfo(
                    ComponentActionType.CREATE_NEW_ACCOUNT,
                    mapOf("signChannel" to changeAccountInfo.signChannel),
                    SignChannelHandler(viewModel, activity, signToken, changeAccountInfo)
                )
            )
        }
    }
}
