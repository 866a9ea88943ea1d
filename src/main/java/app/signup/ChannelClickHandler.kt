/*
 * Routes a sign-in channel selection. The email channel is handled in place through the email view
 * model's tracker and highlight state. Every other channel goes to the presenter along with the
 * root view.
 */
package app.signup

import android.view.View
import analytics.AnalyticsParam
import analytics.logScreenView
import channel.SignChannel
import app.signup2.SignInEmailViewModel
import app.signup2.SignInFlowPresenter

class ChannelClickHandler(
    val signInEmailViewModel: SignInEmailViewModel,
    val presenter: SignInFlowPresenter,
    val rootView: View
) : (SignChannel) -> Unit {
    override fun invoke(channel: SignChannel) {
        if (channel == SignChannel.EMAIL) {
            val vm = signInEmailViewModel
            vm.screenContext.tracker.trackEventWithDefaults("CLICK_SIGN_IN_BY_EMAIL")
            // The highlight is cleared before the screen is set and the view is logged.
            vm.highlightState.value = false
            vm.screenContext.tracker.setScreen("SIGN_IN")
            vm.screenContext.tracker.logScreenView(
                mapOf(
                    AnalyticsParam.FROM.withValue(vm.from)
                )
            )
        } else {
            // Reached for any channel other than EMAIL; the root view is passed along with it.
            presenter.handleSocialSignIn(rootView, channel)
        }
    }
}
