package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.detail.PortraitVideoDetailActivity
import co.vellezo.offerwall.base.ui.view.AOPlayerView

/**
 * 세로형 동영상 플레이어를 가져오는 람다 클래스입니다.
 */
internal class PortraitPlayerGetter(private val activity: PortraitVideoDetailActivity) : () -> AOPlayerView {
    /**
     * 세로형 동영상 플레이어 뷰를 반환합니다.
     *
     * @return 동영상 플레이어 뷰 객체
     */
    override fun invoke(): AOPlayerView = activity.binding.aoPortraitVideoPlayer
}
