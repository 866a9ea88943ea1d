/*
 * Runs the second-step check inside the tracker's withLoading block and sends the selected address
 * ID to updateAddress. Only after that call returns does it log success and pass the response to
 * onComplete.
 */
package app.auth

/**
 * 본인 확인-2 Primary Button 두 번째 로직
 * 1. Loading Handling
 * 2. Callback
 */
class SecondStepVerifyCoroutine(
    private val viewModel: SecondStepViewModel
) {
    suspend operator fun invoke() = viewModel.scope.withLoading {
        // A null selection is sent as an empty string.
        viewModel.input.value.orEmpty().let { addressId ->
            viewModel.verificationRepository.updateAddress(
                authContext = viewModel.authContext,
                orderSno = viewModel.timeoutMillis,
                answer = addressId
            )
        }.also { response ->
            viewModel.logCtaClick(isSuccess = true)
            viewModel.onComplete(response)
        }
    }
}
