package app.home.ui

class OpenPopupSignalLambda(private val viewModel: HomeFragment) {
    // 팝업 체인을 먼저 끝낸 뒤
    // todayCouponProgressSignals.isFirstExposure를 true로 올린다.
    suspend operator fun invoke() {
        // join waits for the whole popup chain before first exposure is marked.
        viewModel.getHomeViewModel().launchPopupChain(openPopup = {
            viewModel.awaitPopupWebViewReadyAndChainCheck()
        }).join()
        viewModel.todayCouponProgressSignals.mutableIsFirstExposure.value = true
    }
}
