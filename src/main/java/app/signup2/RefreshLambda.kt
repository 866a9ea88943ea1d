/*
 * Sets the presenter's config repository flag to false.
 */
package app.signup2

class RefreshLambda(
    private val viewModel: SignInFlowPresenter,
) {
    suspend fun invoke() {
        viewModel.configRepository.setFlag(false)
    }
}
