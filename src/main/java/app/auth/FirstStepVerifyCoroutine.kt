package app.auth

/**
 * 본인 확인-1 Primary Button 두 번째 로직
 * 1. API 호출 시 Loading 관리
 * 2. API 호출 성공 시 Callback
 */
class FirstStepVerifyCoroutine(
    private val viewModel: FirstStepViewModel
) {
    /**
     * Runs inside withLoading so loading covers the save call.
     */
    suspend operator fun invoke() = viewModel.scope.withLoading {
        viewModel.state.value.text.also { address ->
            viewModel.verificationRepository.saveAddress(
                authContext = viewModel.authContext,
                orderSno = viewModel.timeoutMillis,
                answer = address
            )
        }
        // Reached only when saveAddress returns without throwing, so failures never log success or
        // call onComplete.
        viewModel.logCtaClick(isSuccess = true)
        viewModel.onComplete()
    }
}
