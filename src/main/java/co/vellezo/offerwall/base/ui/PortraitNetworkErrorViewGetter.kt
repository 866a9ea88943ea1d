package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.detail.PortraitVideoDetailActivity
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView

/**
 * 세로형 동영상 상세 화면의 네트워크 에러 뷰를 가져오는 람다 클래스입니다.
 */
internal class PortraitNetworkErrorViewGetter(private val activity: PortraitVideoDetailActivity) : () -> AONetworkErrorView {
    /**
     * 세로형 동영상 상세 화면의 네트워크 에러 뷰를 반환합니다.
     *
     * @return 네트워크 에러 뷰 객체
     */
    override fun invoke(): AONetworkErrorView = activity.binding.aoPortraitNetworkErrorView

}
