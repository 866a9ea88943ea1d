/*
 * Passes the chosen sign channel to the presenter's auth provider, which runs its flow.
 */
package app.signup2

import channel.SignChannel
class ProcessRequestLambda(
    private val viewModel: SignInFlowPresenter,
    private val request: SignChannel,
) {
    suspend fun invoke() {
        viewModel.authProvider.runFlow(request)
    }
}
