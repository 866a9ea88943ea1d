package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.TabData
import co.vellezo.offerwall.model.entity.AOAd

/**
 * 탭 선택 시 광고 목록에 적용되는 필터 로직입니다.
 */
internal class TabAdFilter(private val tab: TabData) : (AOAd) -> Boolean {

    /**
     * "all" 탭이거나 광고가 선택된 탭에 속하면 true를 반환합니다.
     */
    override fun invoke(ad: AOAd): Boolean =
        tab.slug == "all" || ad.tabId == tab.id
}
