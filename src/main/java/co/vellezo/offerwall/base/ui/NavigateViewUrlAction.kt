package co.vellezo.offerwall.base.ui

/**
 * 웹 뷰모델을 통해 URL 이동을 처리하는 함수입니다.
 * 
 * @param url 이동할 URL
 * @param target URL 이동 시 대상
 */
internal class NavigateViewUrlAction(
    private val provider: WebBaseActivity,
    private val url: String,
    private val target: String
) : () -> Unit {
    /**
     * url and target are set at construction, so each call navigates with the same pair.
     */
    override fun invoke() = provider.webViewModel.navigateViewUrl(this.url, this.target)
}
