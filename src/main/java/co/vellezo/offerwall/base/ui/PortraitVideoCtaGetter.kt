package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.detail.PortraitVideoDetailActivity
import co.vellezo.offerwall.base.ui.view.AOTextView

/**
 * 세로형 동영상 CTA(Call To Action) UI를 가져오는 람다 클래스입니다.
 */
internal class PortraitVideoCtaGetter(private val activity: PortraitVideoDetailActivity) : () -> AOTextView {
    /**
     * 세로형 동영상 CTA(Call To Action) UI를 반환합니다.
     *
     * @return CTA(Call To Action) 텍스트 뷰 객체
     */
    override fun invoke(): AOTextView = activity.binding.aoPortraitVideoDetailCta
}
