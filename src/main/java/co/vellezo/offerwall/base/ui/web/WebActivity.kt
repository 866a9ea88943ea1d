/*
 * Shows a general web page. Its toolbar title and support-button visibility come from the "title"
 * and "isSupportVisible" extras, which default to empty and hidden. Loading-state changes
 * reconfigure the toolbar with WebSupportClickAction.
 */
package co.vellezo.offerwall.base.ui.web

import co.vellezo.offerwall.base.ui.WebBackPressedLambda
import co.vellezo.offerwall.base.ui.WebBaseActivity
import co.vellezo.offerwall.base.ui.WebSupportClickAction
import co.vellezo.offerwall.base.ui.WebSupportClickLambda

/**
 * 웹뷰 액티비티 입니다.
 *
 * - 오퍼월 리스트는 탭이 있는 [ListWebActivity] 를 이용해주세요.
 *
 */
internal class WebActivity : WebBaseActivity() {

    override fun onLoadingStateChanged(title: String, isSupportVisible: Boolean) {
        binding.aoInAppToolbar.configure(
            title, isSupportVisible,
            WebBackPressedLambda(this),
            WebSupportClickAction(this)
        )
    }

    /**
     * Unlike the list screen, this sends no navigation event and just finishes.
     */
    override fun initWebView() = finish()

    override fun initViews() {
        val title = intent.getStringExtra("title") ?: ""
        val isSupportVisible = intent.getBooleanExtra("isSupportVisible", false)
        binding.aoInAppToolbar.configure(title, isSupportVisible, WebBackPressedLambda(this),
            WebSupportClickLambda(this)
        )
    }
}
