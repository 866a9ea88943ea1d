package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.detail.LandscapeVideoDetailActivity
import co.vellezo.offerwall.base.ui.view.AOPlayerView

/**
 * 가로형 동영상 플레이어를 가져오는 람다 클래스입니다.
 */
internal class LandscapePlayerGetter(private val activity: LandscapeVideoDetailActivity) : () -> AOPlayerView {
    /**
     * 가로형 동영상 플레이어 뷰를 반환합니다.
     *
     * @return 동영상 플레이어 뷰 객체
     */
    override fun invoke(): AOPlayerView = activity.binding.aoLandscapeVideoDetailPlayer
}
