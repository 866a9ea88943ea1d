package app.home.ui

// 팝업 웹뷰 프리로더의 awaitReady를 넘겨 팝업 흐름을 진행한다.
suspend fun HomeFragment.awaitPopupWebViewReadyAndChainCheck() {
    // The reference lets shouldShowPopup choose when to wait for the web view.
    headerViewModel.value.shouldShowPopup(popupWebViewPreloader::awaitReady)
}
