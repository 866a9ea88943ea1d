package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.detail.LandscapeVideoDetailActivity
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView

/**
 * 가로형 동영상 상세 화면의 네트워크 에러 뷰를 가져오는 람다 클래스입니다.
 */
internal class LandscapeNetworkErrorViewGetter(private val activity: LandscapeVideoDetailActivity) : () -> AONetworkErrorView {
    /**
     * 가로형 동영상 상세 화면의 네트워크 에러 뷰를 반환합니다.
     *
     * @return 네트워크 에러 뷰 객체
     */
    override fun invoke(): AONetworkErrorView = activity.binding.aoLandscapeVideoDetailNetworkErrorView
}
