package co.vellezo.offerwall.base.ui

/**
 * 웹 뷰모델로부터 Google Advertising ID를 비동기적으로 가져오는 함수입니다.
 *
 * @param callback Google Ad ID를 수신할 콜백 람다. 문자열(Google Ad ID) 또는 null(실패 시)을 파라미터로 받습니다.
 */
internal class GoogleAdIdGetter(private val provider: WebBaseActivity) : ((String?) -> Unit) -> Unit {

    /**
     * The id, or null, arrives through callback; when it arrives depends on the view model.
     */
    override fun invoke(callback: (String?) -> Unit) {
        provider.webViewModel.getGoogleAdId(callback)
    }
}
