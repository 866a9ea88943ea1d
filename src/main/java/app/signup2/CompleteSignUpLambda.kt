/*
 * Completes a sign-up for the chosen channel. It loads home for the email, registers the returned
 * user with the tracker, and logs two sign-up events tagged with the channel name. It then
 * dismisses the dialog and returns an empty result together in one batch.
 */
package app.signup2

import analytics.AnalyticsParam
import channel.SignChannel
import com.meltatec.arch.user.entity.User
import app.navigation.DialogEffect
import app.navigation.EffectBatch
import app.navigation.ResultEvent

class CompleteSignUpLambda(
    private val viewModel: SignInFlowPresenter,
    private val request: SignChannel,
    private val email: String,
) {
    suspend fun invoke() {
        val result = viewModel.signInOrUpChannelUseCase.loadHome(request, email, null, null, false, null, false, null, null)
        // If loadHome returns anything other than a User, the cast throws, and no tracking or
        // dismissal takes place.
        val user = result as User
        viewModel.screenContext.tracker.setUser(user)
        viewModel.screenContext.tracker.trackEventWithDefaults(
            "COMPLETE_SIGN_UP",
            params = mapOf(AnalyticsParam.ACCOUNT_TYPE.withValue(request.name)),
        )
        viewModel.screenContext.tracker.trackEventWithDefaults(
            "airbridge.user.signup",
            64,
            mapOf("airbridge.action" to request.name, "airbridge.label" to user.age?.toString()),
        )
        viewModel.emit(
            EffectBatch(
                DialogEffect.DismissAction(),
                ResultEvent(emptyMap()),
            ),
        )
    }
}
