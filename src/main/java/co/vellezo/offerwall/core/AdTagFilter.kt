package co.vellezo.offerwall.core

import co.vellezo.offerwall.model.entity.AOAd

/**
 * 지정된 태그 ID를 가진 광고만 통과시키는 필터입니다.
 * allowedTagIds에 하나라도 일치하면 true를 반환합니다.
 */
internal class AdTagFilter(
    private val allowedTagIds: Set<Int>,
) : (AOAd) -> Boolean {

    /**
     * An ad with no tag IDs, or an empty allowed set, never passes.
     */
    override fun invoke(ad: AOAd): Boolean {
        return ad.tagIds.any { it in allowedTagIds }
    }
}
