package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.AdData
import co.vellezo.offerwall.core.data.dto.RewardTypeData

/**
 * 광고 DTO를 주어진 보상 타입과 함께 엔티티로 변환합니다.
 */
internal class AdEntityMapper2(
    private val rewardType: RewardTypeData,
) : (AdData) -> Any {

    /**
     * Every ad mapped by one instance gets the same reward type.
     */
    override fun invoke(data: AdData): Any = data.toEntity(rewardType)
}
