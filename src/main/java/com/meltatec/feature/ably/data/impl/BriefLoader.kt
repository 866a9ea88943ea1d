package com.meltatec.feature.ably.data.impl

/**
 * 옵션 ID로 OptionAPI.getBrief를 호출하는 로더.
 */
class BriefLoader(
    private val owner: CouponPackRepository,
    private val optionId: Long
) {
    /**
     * Reads owner.optionApi on every call, not once at construction.
     */
    suspend fun load() = owner.optionApi.getBrief(optionId)
}
